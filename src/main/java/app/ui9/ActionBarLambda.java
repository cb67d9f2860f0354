/*
 * Supplies two composable bodies behind one Function2, and the variant field set by the
 * constructor picks which one runs. Variant 0 draws a list row through AboutScreenKt.iconListItem.
 * That row uses a vector icon built on first use into the static handyman field, two localized
 * strings and a click handler remembered in the composer. Any other variant draws a top app bar
 * whose ActionBarContent gets the same enabled, action and state values. Both bodies read the
 * Composer and changed flags from the invoke arguments and skip their work when the composer
 * allows it.
 */
package app.ui9;

import app.compose.ActionBarContent;
import app.i18n.StringResources;
import app.ui4.DefaultStyles;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class ActionBarLambda implements Function2 {
    /** The built Filled.Handyman icon, kept once built. */
    private static ImageVector handyman;

    /**
     * Only 0 or 1 is ever assigned here. invoke treats every value other than 0 the way it treats
     * 1.
     */
    public final int variant;
    public final boolean enabled;
    public final Function0 action;
    public final MutableState state;

    /**
     * Argument order alone separates this constructor from the next one. Swapping the MutableState
     * and Function0 arguments at a call site selects the other variant.
     */
    public ActionBarLambda(boolean enabled, MutableState state, Function0 action) {
        this.variant = 0;
        this.enabled = enabled;
        this.state = state;
        this.action = action;
    }

    public ActionBarLambda(boolean enabled, Function0 action, MutableState state) {
        this.variant = 1;
        this.enabled = enabled;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The first shouldExecute argument is false only when the low two bits of changed
                // equal 2. For example, changed 2 gives false, while 0 or 3 gives true. The lowest
                // bit is passed as the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The icon is built once and cached for later compositions.
                    ImageVector icon = handyman;
                    // Null means the icon has not been built yet. After the first build is stored
                    // in handyman, every later call skips all the path code below.
                    if (icon == null) {
                        // Both paths are added to this one builder before build runs, so the order
                        // in which they are added is the order in which they are drawn.
                        ImageVector.Builder builder = compose.ImageVector.Builder("Filled.Handyman", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        long color = compose.Color.Black;
                        // Each path gets its own SolidColor, made from the same black color value.
                        SolidColor firstFill = compose.SolidColor.create(color);
                        PathBuilder firstPath = new PathBuilder();
                        firstPath.moveTo(21.67F, 18.17F);
                        // Relative commands offset from the current point. From (21.67, 18.17)
                        // this step ends at (16.37, 12.87), and the next step moves it to (15.38,
                        // 12.87).
                        firstPath.lineToRelative(-5.3F, -5.3F);
                        firstPath.horizontalLineToRelative(-0.99F);
                        firstPath.lineToRelative(-2.54F, 2.54F);
                        firstPath.verticalLineToRelative(0.99F);
                        firstPath.lineToRelative(5.3F, 5.3F);
                        firstPath.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        firstPath.lineToRelative(2.12F, -2.12F);
                        // This absolute curve ends at (21.67, 18.17), the start point set by
                        // moveTo, so close adds no extra edge.
                        firstPath.curveTo(22.06F, 19.2F, 22.06F, 18.56F, 21.67F, 18.17F);
                        firstPath.close();
                        compose.ImageVector.addPath(builder, firstPath.getNodes(), firstFill, 14336);
                        SolidColor secondFill = compose.SolidColor.create(color);
                        PathBuilder secondPath = new PathBuilder();
                        // The second outline starts here and returns to this same point at its
                        // last lineTo, before close.
                        secondPath.moveTo(17.34F, 10.19F);
                        secondPath.lineToRelative(1.41F, -1.41F);
                        secondPath.lineToRelative(2.12F, 2.12F);
                        secondPath.curveToRelative(1.17F, -1.17F, 1.17F, -3.07F, 0.0F, -4.24F);
                        secondPath.lineToRelative(-3.54F, -3.54F);
                        secondPath.lineToRelative(-1.41F, 1.41F);
                        secondPath.verticalLineTo(1.71F);
                        secondPath.lineTo(15.22F, 1.0F);
                        secondPath.lineToRelative(-3.54F, 3.54F);
                        secondPath.lineToRelative(0.71F, 0.71F);
                        secondPath.horizontalLineToRelative(2.83F);
                        secondPath.lineToRelative(-1.41F, 1.41F);
                        secondPath.lineToRelative(1.06F, 1.06F);
                        secondPath.lineToRelative(-2.89F, 2.89F);
                        secondPath.lineTo(7.85F, 6.48F);
                        secondPath.verticalLineTo(5.06F);
                        secondPath.lineTo(4.83F, 2.04F);
                        secondPath.lineTo(2.0F, 4.87F);
                        secondPath.lineToRelative(3.03F, 3.03F);
                        secondPath.horizontalLineToRelative(1.41F);
                        secondPath.lineToRelative(4.13F, 4.13F);
                        secondPath.lineToRelative(-0.85F, 0.85F);
                        secondPath.horizontalLineTo(7.6F);
                        secondPath.lineToRelative(-5.3F, 5.3F);
                        secondPath.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        secondPath.lineToRelative(2.12F, 2.12F);
                        secondPath.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        secondPath.lineToRelative(5.3F, -5.3F);
                        secondPath.verticalLineToRelative(-2.12F);
                        secondPath.lineToRelative(5.15F, -5.15F);
                        secondPath.lineTo(17.34F, 10.19F);
                        secondPath.close();
                        compose.ImageVector.addPath(builder, secondPath.getNodes(), secondFill, 14336);
                        icon = builder.build();
                        handyman = icon;
                    }
                    String title = StringResources.getString("批量操作", new Object[0], composer);
                    String subtitle = StringResources.getString("批量执行固件升级、连续命令操作", new Object[0], composer);
                    Function2 content = ScreenComposablesKt.getBatchOperationsContent();
                    // Bitwise | makes all three changed calls run on every pass. With ||, a true
                    // result would skip the later calls and leave the composer's stored comparison
                    // values out of step.
                    boolean invalid = composer.changed(this.enabled) | composer.changed(this.state) | composer.changed(this.action);
                    Object onClick = composer.rememberedValue();
                    // A new handler is built and stored with k0 only when an input changed or the
                    // slot read by rememberedValue holds Composer.Empty. Otherwise the stored handler is reused.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        // The new handler captures the current enabled, action and state values,
                        // which is why a change in any of them forces it to be rebuilt.
                        onClick = new okhttp3.internal.http2.e_2(this.enabled, this.action, this.state, 3);
                        composer.updateRememberedValue(onClick);
                    }
                    AboutScreenKt.iconListItem(icon, title, subtitle, false, false, content, (Function0) onClick, composer, 196608, 24);
                } else {
                    // Skipping to the group end lets the composer keep the row from the previous
                    // pass instead of building it again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The value read from the DefaultStyles.primaryStyle composition local is cast
                    // to WindowInsets, so a value of any other type there throws
                    // ClassCastException.
                    WindowInsets insets = (WindowInsets) composer2.consume(DefaultStyles.primaryStyle);
                    // rememberComposableLambda keeps one lambda object under this fixed key across
                    // recompositions and gives it the new ActionBarContent on each pass.
                    compose.AppBarKt.TopAppBar(ScreenComposablesKt.getTopBarTitle(), null, null, ComposableLambdaKt.rememberComposableLambda(1301858407, true, new ActionBarContent(this.enabled, this.action, this.state), composer2, 54), 0.0F, insets, null, null, composer2, 3078, 470);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
