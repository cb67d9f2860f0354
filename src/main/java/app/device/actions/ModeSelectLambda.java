package app.device.actions;

import app.activation.ProvisionController;
import app.functions.Function1;
import kotlin.Unit;

/**
 * A display-mode row's sub-style pick (ScreenLambda case 1: 时钟/日历/图片模式, rows 0/1/2): the
 * picked sub-style goes to controller.updateProgress(row, page, force). Nothing happens without a
 * controller.
 */
public final class ModeSelectLambda implements Function1 {
    public final ProvisionController controller;
    public final boolean force;
    public final int row;

    public ModeSelectLambda(ProvisionController controller, boolean force, int row) {
        this.controller = controller;
        this.force = force;
        this.row = row;
    }

    @Override
    public Object invoke(Object page) {
        if (controller != null) {
            controller.updateProgress(row, ((Number) page).intValue(), force);
        }
        return Unit.INSTANCE;
    }
}
