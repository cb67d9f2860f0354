package app.render2;

import app.functions.a_2;
import app.functions.c_2;

import b2.t_2;
import b2.y0_2;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

import lazy.a0_2;

/**
 * Deferred call that passes the stored long to one of four targets. The mode must match the
 * target's type.
 */
public final class ThunkAction implements a_2 {
    public final int mode;
    public final long value;
    public final Object target;

    public ThunkAction(Object target, long value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        long value = this.value;
        Object target = this.target;
        // The mode selects which target type receives the stored value.
        switch (mode) {
            case 0:
                return ((y0_2) ((t_2) target)).c(value);
            case 1:
                return Http2Connection.e((Http2Connection) target, value);
            case 2:
                return RealWebSocket.d((RealWebSocket) target, value);
            // Any mode other than 0 to 2 treats target as a c_2 callback and returns a0_2.a.
            default:
                ((c_2) target).invoke(value);
                return a0_2.a;
        }
    }
}
