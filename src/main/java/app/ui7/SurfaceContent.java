package app.ui7;

import app.ble.connection.BuilderUtils;
import app.ble.connection.DragConfig;
import app.ble.ui.DeviceSlotContent;
import app.functions.Function1;
import app.functions.Function2;
import composable.ComposableLambdaFactory;
import focus.FocusManager;
import lazy.Unit;
import runtime.Composer;

/**
 * Lays out a device slot built from message, next to a ToggleContent built from the remaining
 * fields.
 */
public final class SurfaceContent implements Function2 {
    public final boolean prop;
    public final String message;
    public final boolean isVisible;
    public final FocusManager componentName;
    public final Function1 handler;
    public final float listener;

    public SurfaceContent(boolean prop, String message, boolean isVisible, FocusManager componentName, Function1 handler, float listener) {
        this.prop = prop;
        this.message = message;
        this.isVisible = isVisible;
        this.componentName = componentName;
        this.handler = handler;
        this.listener = listener;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // When shouldExecute declines, the whole layout is skipped and nothing is recomposed.
        if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipCurrentGroup();
            return Unit.INSTANCE;
        }

        float defaultSize = BuilderUtils.defaultSize;
        boolean prop = this.prop;
        // prop selects 5 or 1 for the packet handler. The same prop is passed to ToggleContent as
        // its enabled flag, and isVisible is passed as checked.
        DragConfig.layout(BuilderUtils.getPacketHandler(prop ? 5 : 1, 0, composer), ComposableLambdaFactory.composableLambda(362676959, new DeviceSlotContent(this.message, 5), composer), DragConfig.defaults(0, 7, composer), null, false, ComposableLambdaFactory.composableLambda(426363847, new ToggleContent(this.isVisible, prop, this.componentName, this.handler, this.listener), composer), composer, 100663344, 248);
        return Unit.INSTANCE;
    }
}
