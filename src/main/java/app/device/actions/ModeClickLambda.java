package app.device.actions;

import app.activation.ProvisionController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A display-mode row's "下一个" button (ScreenLambda case 1): controller.selectCatalog(row), one
 * more row code, which moves the device to the row's next sub-style. Nothing happens without a
 * controller.
 */
public final class ModeClickLambda implements Function0<Object> {
    public final ProvisionController controller;
    public final int row;

    public ModeClickLambda(ProvisionController controller, int row) {
        this.controller = controller;
        this.row = row;
    }

    @Override
    public Object invoke() {
        if (controller != null) {
            controller.selectCatalog(row);
        }
        return Unit.INSTANCE;
    }
}
