/*
 * Wraps one delegate that plays a different role depending on the caller. As an OkHttp
 * EventListener.Factory, create returns the delegate itself for every call, so all calls share one
 * listener. unregister instead treats it as an a7.e_2 and replaces s1.m_2.h. The delegate's type
 * must suit whichever method is used, or the cast throws.
 */
package app.compat;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ListenerFactory implements EventListener.Factory {
    public final Object delegate;

    public ListenerFactory(Object delegate) {
        this.delegate = delegate;
    }

    public void unregister() {
        a7.e_2 observer = (a7.e_2) this.delegate;
        // The new value of h is computed and assigned while holding s1.m_2.c, so code that locks
        // the same monitor never sees a half-finished replacement.
        synchronized (s1.m_2.c) {
            s1.m_2.h = q6.o_2.w0((Iterable) s1.m_2.h, observer);
        }
    }

    // OkHttp's EventListener.asFactory() lambda (_UtilJvmKt.asFactory$lambda$0): the listener itself.
    @Override
    public EventListener create(Call call) {
        return (EventListener) delegate;
    }
}
