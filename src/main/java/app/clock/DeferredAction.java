package app.clock;

import app.functions.Action;

import okhttp3.internal.http2.Http2Connection;

/**
 * Runs one deferred call chosen by kind. For kinds 0 and 1, target must be a ClockDeviceModel. For
 * any other kind it must be an Http2Connection, or the cast in invoke throws.
 */
public final class DeferredAction implements Action {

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
                ClockDeviceModel device = (ClockDeviceModel) this.target;

                // Row is set before column, so a reader of rowState alone can briefly see the new
                // row paired with the old column.
                device.rowState.setValue(index);
                device.columnState.setValue(value);

                yield lazy.Unit.INSTANCE;
            }
            case 1 -> {
                ClockDeviceModel device = (ClockDeviceModel) this.target;

                device.rowState.setValue(index);
                device.columnState.setValue(value);

                yield lazy.Unit.INSTANCE;
            }
            default -> Http2Connection.ReaderRunnable.e(
                    (Http2Connection) this.target,

                    this.arg1,
                    this.arg2);
        };
    }
}
