/*
 * Holds a fallback runnable and a DispatcherHolder read through k3.t_2.H and getValue, produced by
 * m0_2 with this object; back-dispatcher registrations go to that holder's manager.
 */
package app.compat;

import app.action.m0_2;

import android.window.OnBackInvokedDispatcher;

public final class OnBackCallback {
    public final Runnable fallbackAction;
    public final p6.l_2 dispatcherHolder;

    public OnBackCallback(Runnable fallbackAction) {
        this.fallbackAction = fallbackAction;
        dispatcherHolder = k3.t_2.H(new m0_2(2, this));
    }

    public final i7.g_2 getManager() {
        return ((DispatcherHolder) dispatcherHolder.getValue()).manager;
    }

    public final void registerDispatcher(OnBackInvokedDispatcher dispatcher) {
        getManager().f(new w4.j_2(dispatcher, 0), 1);
        // Registers the same platform dispatcher twice, with 0 and 1000000, the values of
        // OnBackInvokedDispatcher.PRIORITY_DEFAULT and PRIORITY_OVERLAY. These are passed with 1
        // and 0 respectively as the second argument to f.
        getManager().f(new w4.j_2(dispatcher, 1000000), 0);
    }
}
