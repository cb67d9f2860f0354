/*
 * Builds and keeps an i7.g_2 whose c is a ListenerFactory wrapping the given dispatcher, whose d
 * is a new w4.g_2, and whose e and f come from s0_2.a. All four fields are filled before
 * handler.e(this) is called, and the handler is then exposed as manager.
 */
package app.compat;

import k.s0_2;

public final class DispatcherHolder extends w4.f_2 {
    public final i7.g_2 manager;

    public DispatcherHolder(OnBackCallback dispatcher) {
        ListenerFactory factory = new ListenerFactory(dispatcher);
        i7.g_2 handler = new i7.g_2();
        handler.c = factory;
        handler.d = new w4.g_2();
        s0_2.a();
        handler.e = s0_2.a();
        handler.f = s0_2.a();
        handler.e(this);
        manager = handler;
    }

    @Override
    public final void b(boolean bl) {}
}
