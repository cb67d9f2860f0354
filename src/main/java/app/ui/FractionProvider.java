/*
 * Supplies the current progress of a FirmwareLocalState as a boxed Float on each call; both
 * classId branches return source.progress(), so the id never changes the result.
 */
package app.ui;

import app.firmware.FirmwareLocalState;
import kotlin.jvm.functions.Function0;

public final class FractionProvider implements Function0 {
    public final int classId;
    public final FirmwareLocalState source;

    public FractionProvider(FirmwareLocalState state, int i) {
        this.classId = i;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Float.valueOf(this.source.progress());
            default:
                return Float.valueOf(this.source.progress());
        }
    }
}
