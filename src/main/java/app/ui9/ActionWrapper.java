/*
 * Deferred no-argument action that, when invoked, asks the captured FirmwareViewModel to load
 * firmware for the captured Repository and then returns Unit.
 */
package app.ui9;

import app.firmware.FirmwareViewModel;
import kotlin.jvm.functions.Function0;
import app.stream.Repository;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final FirmwareViewModel model;
    public final Repository target;

    public ActionWrapper(FirmwareViewModel model, Repository target, int kind) {
        this.kind = kind;
        this.model = model;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 2 go through loadFirmwareIfAllowed. Kind 1 and every other value call
        // loadFirmware directly.
        switch (kind) {
            case 0:
                this.model.loadFirmwareIfAllowed(this.target);
                break;
            case 1:
                this.model.loadFirmware(this.target);
                break;
            case 2:
                this.model.loadFirmwareIfAllowed(this.target);
                break;
            default:
                this.model.loadFirmware(this.target);
                break;
        }
        // Unit is returned so the object satisfies Function0 as a unit-returning Kotlin callback.
        return Unit.INSTANCE;
    }
}
