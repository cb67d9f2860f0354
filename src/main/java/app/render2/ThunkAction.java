package app.render2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

import kotlin.Unit;

/**
 * Deferred call that passes the stored long to one of four targets. The mode must match the
 * target's type.
 */
public final class ThunkAction implements Function0 {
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
                // ui-text 1.11.1's AndroidTextPaint.setBrush_12SF9DM$lambda$0(Brush, long) (javap): the
                // derived shader of a ShaderBrush at the text's size (createShader-uvyYCjk, through compose.ShaderBrush).
                return compose.ShaderBrush.createShader((ShaderBrush) ((Brush) target), value);
            case 1:
                // okhttp-jvm 5.3.2's private Http2Connection._init_$lambda$0(Http2Connection, long) (javap), the
                // ping task: it reads and counts up the private intervalPingsSent, which has no access$ bridge
                // in the jar; no caller in the program constructs this kind.
                throw new IllegalStateException("ThunkAction kind 1 is not written: okhttp-jvm 5.3.2 Http2Connection's private intervalPingsSent");
            case 2:
                // okhttp-jvm 5.3.2's RealWebSocket.initReaderAndWriter$lambda$0$0(RealWebSocket, long) (javap; the
                // lambda is private, its body public): send a ping frame, then run again after the interval.
                ((RealWebSocket) target).writePingFrame$okhttp();
                return value;
            // Any mode other than 0 to 2 treats target as a c_2 callback and returns a0_2.a.
            default:
                ((Function1) target).invoke(value);
                return Unit.INSTANCE;
        }
    }
}
