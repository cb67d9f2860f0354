/*
 * Performs one deferred activity-result step chosen by variant. Variant 0 looks up the key
 * registered for code and either invokes the callback waiting for it or stores the result as
 * pending. Variant 1 turns a failed IntentSender launch into a result Intent and feeds it back
 * through registry.a with result code 0. Any other variant passes code and payload to d on the
 * object in the target's c.
 */
package app.compat;

import android.content.Intent;
import android.content.IntentSender;

import app.compat.k_2;
import e1.j1_2;

public final class ActivityResultDispatch implements Runnable {
    public final int variant;
    public final Object target;
    public final int code;
    public final Object payload;

    public ActivityResultDispatch(Object target, int code, Object payload, int variant) {
        this.variant = variant;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                {
                    k_2 registry = (k_2) this.target;
                    Object result = ((g.a_2) payload).a;
                    // A code with no registered key is dropped without a trace.
                    String key = (String) registry.a.get(code);
                    if (key != null) {
                        f.b_2 entry = (f.b_2) registry.e.get(key);
                        // With no entry, or an entry without a callback holder, the result is
                        // stored in f under its key and any older copy in g is removed.
                        if ((entry != null ? entry.a : null) == null) {
                            registry.g.remove(key);
                            registry.f.put(key, result);
                        } else {
                            ListenerFactory holder = entry.a;
                            // The callback fires only if the key was still in d; removing it makes
                            // a second dispatch for the same key a no-op.
                            if (registry.d.remove(key)) {
                                ((a7.c_2) ((j1_2) holder.delegate).getValue()).invoke(result);
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    k_2 registry = (k_2) this.target;
                    IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                    Intent intent = new Intent()
                            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                    // Result code 0 is Activity.RESULT_CANCELED, so the requester sees a cancelled
                    // launch that carries the exception as an extra.
                    registry.a(code, 0, intent);
                    return;
                }
            default:
                ((y4.d_2) ((b0.t_2) this.target).c).d(code, payload);
                return;
        }
    }
}
