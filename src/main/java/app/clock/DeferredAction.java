/*
 * Defers an action on two ints. Kinds 0 and 1 write arg1 to a ClockDeviceModel's row state and
 * arg2 to its column state. Any other kind writes a ping reply on an Http2Connection with arg1 and
 * arg2 as its two payloads.
 */
package app.clock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class DeferredAction implements Function0<Object> {

    public final int kind;
    public final Object target;

    public final int arg1;
    public final int arg2;

    public DeferredAction(int first, int second, int kind, Object target) {
        this.kind = kind;
        this.target = target;

        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;

        int index = this.arg1;
        int value = this.arg2;

        return switch (kind){
            case 0 -> {
                // For kinds 0 and 1, target must be a ClockDeviceModel or this cast throws
                // ClassCastException.
                ClockDeviceModel device = (ClockDeviceModel) this.target;

                device.getRowState().setValue(index);
                device.getColumnState().setValue(value);

                yield Unit.INSTANCE;
            }
            case 1 -> {
                ClockDeviceModel device = (ClockDeviceModel) this.target;

                device.getRowState().setValue(index);
                device.getColumnState().setValue(value);

                yield Unit.INSTANCE;
            }
            // ReaderRunnable.ping's queued task (R8 outline ReaderRunnable.e): answer the ping.
            default -> {
                ((Http2Connection) this.target).writePing(true, this.arg1, this.arg2);
                yield Unit.INSTANCE;
            }
        };
    }
}
