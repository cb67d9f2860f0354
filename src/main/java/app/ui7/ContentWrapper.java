/*
 * Captures every argument of one MoreActionsMenu call, along with its $changed and $default masks.
 * When invoked with a composer, it calls MoreActionsMenu again with exactly those values, so the
 * same menu can be drawn again without its original caller.
 */
package app.ui7;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays a MoreActionsMenu call with the arguments and flags captured at construction.
 */
public final class ContentWrapper implements Function2 {
    public final boolean componentName;
    public final Function1 modelProvider;
    public final List prop;
    public final String message;
    public final Modifier modifier;
    public final boolean isVisible;
    public final float textStyle;
    /**
     * $changed and $default are handed back to MoreActionsMenu unchanged, except that invoke ORs
     * bit 0 into $changed first.
     */
    public final int $changed;
    public final int $default;

    public ContentWrapper(boolean componentName, Function1 modelProvider, List prop, String message, Modifier modifier, boolean isVisible, float textStyle, int $changed, int $default) {
        this.componentName = componentName;
        this.modelProvider = modelProvider;
        this.prop = prop;
        this.message = message;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.textStyle = textStyle;
        this.$changed = $changed;
        this.$default = $default;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        boolean componentName = this.componentName;
        Function1 modelProvider = this.modelProvider;
        List items = this.prop;
        String message = this.message;
        Modifier modifier = this.modifier;
        boolean isVisible = this.isVisible;
        float textStyle = this.textStyle;
        // ORing in 1 sets bit 0, which the shouldExecute checks in this package read as changed &
        // 1, so the replayed menu runs instead of skipping; the changedArg given to invoke is
        // never read.
        ComposeComponentsKt.MoreActionsMenu(componentName, modelProvider, items, message, modifier, isVisible, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
