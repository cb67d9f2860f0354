/*
 * Reacts to lifecycle events for an owner whose role depends on variant, so one observer class
 * serves three uses. Variant 0 cancels pending input on the activity's decor view at ON_STOP.
 * Variant 1, at ON_DESTROY, clears activity.d.b. Unless the activity is being recreated, it also
 * releases the stored models. It then detaches the object in activity.h from the decor view. Any
 * other variant keeps tracker.h true from ON_START until ON_STOP, and events other than these
 * leave every variant untouched.
 */
package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.r0_2;

import java.util.Collection;
import java.util.LinkedHashMap;

import qbsg.top.MainActivity;

import app.compat.i_2;

public final class ActivityLifecycleHook implements androidx.lifecycle.s_2 {
    public final int variant;
    /**
     * Must be a MainActivity for variants 0 and 1 and a b5.a_2 otherwise; a mismatch throws
     * ClassCastException on the first event, not at construction.
     */
    public final Object owner;

    public ActivityLifecycleHook(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void b(androidx.lifecycle.u_2 source, androidx.lifecycle.o_2 event) {
        switch (variant) {
            case 0:
                {
                    Activity activity = (MainActivity) this.owner;
                    if (event == androidx.lifecycle.o_2.ON_STOP) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            // peekDecorView, unlike getDecorView, never creates the decor view, so
                            // a window that has not built one is left alone.
                            View view = window.peekDecorView();
                            if (view != null) {
                                view.cancelPendingInputEvents();
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) this.owner;
                    if (event == androidx.lifecycle.o_2.ON_DESTROY) {
                        activity.d.b = null;
                        // During a configuration change the models stay in the map for the
                        // recreated activity. Only a final destroy calls e() on each one and then
                        // empties the map, so it no longer holds released models.
                        if (!activity.isChangingConfigurations()) {
                            LinkedHashMap models = (LinkedHashMap) activity.f().a;
                            for (r0_2 model : (Collection<r0_2>) models.values()) {
                                model.e();
                            }
                            models.clear();
                        }
                        i_2 reporter = activity.h;
                        Activity reporterActivity = reporter.f;
                        // The same object is removed both as a posted callback and as a draw
                        // listener; getDecorView here creates the decor view if the window has
                        // none.
                        reporterActivity.getWindow().getDecorView().removeCallbacks(reporter);
                        reporterActivity.getWindow().getDecorView().getViewTreeObserver()
                                .removeOnDrawListener(reporter);
                    }
                    return;
                }
            default:
                {
                    b5.a_2 tracker = (b5.a_2) this.owner;
                    if (event == androidx.lifecycle.o_2.ON_START) {
                        tracker.h = true;
                    } else if (event == androidx.lifecycle.o_2.ON_STOP) {
                        tracker.h = false;
                    }
                    return;
                }
        }
    }
}
