package app.compat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.restore.Restarter;

/**
 * R8's lifecycle observer whose kind picks the body. The code names one kind: 2, the observer
 * app.restore.Restarter adds on attach, a copy of savedstate's
 * `SavedStateRegistryImpl.performAttach$lambda$12` (javap on savedstate 1.3.3): ON_START allows
 * saving state again, ON_STOP stops it.
 */
public final class LifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;

    public LifecycleObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (kind != 2) {
            throw new IllegalStateException("LifecycleObserver kind " + kind + " is not written");
        }
        Restarter restarter = (Restarter) owner;
        if (event == Lifecycle.Event.ON_START) {
            restarter.allowRestore = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.allowRestore = false;
        }
    }
}
