package app.ui7;

import compose.TooltipDefaults;
import compose.TooltipKt;
import app.ui7.TooltipText;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import compose.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * MoreActionsMenu's button (the first commit's p_2 there): a TooltipBox whose tooltip is a
 * PlainTooltip with the label (message), at the button's start while the menu is open (prop:
 * expanded) and above it while closed, around ToggleContent, the menu's ToggleFloatingActionButton
 * (isVisible: enabled, componentName: the focus requester, handler: onCheckedChange, listener:
 * the button's size).
 */
public final class SurfaceContent implements Function2 {
    public final boolean prop;
    public final String message;
    public final boolean isVisible;
    public final FocusRequester componentName;
    public final Function1 handler;
    public final float listener;

    public SurfaceContent(boolean prop, String message, boolean isVisible, FocusRequester componentName, Function1 handler, float listener) {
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
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        boolean prop = this.prop;
        // prop selects 5 or 1 for the packet handler. The same prop is passed to ToggleContent as
        // its enabled flag, and isVisible is passed as checked.
        TooltipKt.TooltipBox(TooltipDefaults.rememberTooltipPositionProvider(prop ? 5 : 1, 0, composer), ComposableLambdaKt.rememberComposableLambda(362676959, new TooltipText(this.message, 5), composer), TooltipKt.rememberTooltipState(0, 7, composer), null, false, ComposableLambdaKt.rememberComposableLambda(426363847, new ToggleContent(this.isVisible, prop, this.componentName, this.handler, this.listener), composer), composer, 100663344, 248);
        return Unit.INSTANCE;
    }
}
