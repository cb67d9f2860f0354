/*
 * Composable content lambda whose kind decides what it renders with the captured modifier. Kind 0
 * draws EditorScreens.CanvasBackgroundLabel. Kind 1 provides a minimum interactive size and nests
 * a kind-2 instance. Kind 2 draws an ActionChip carrying the drag-indicator vector. Kind 3 draws
 * NavigationBarKt.Divider, and any other kind draws LoginScreenKtKt.LoadingBox. The vector lives
 * in one static field shared by every instance, and kind 2 keeps its click action in the
 * composer's remembered slot, so recompositions reuse both instead of rebuilding them.
 */
package app.editor;

import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.defaults.DefaultLocalFactory;
import kotlin.jvm.functions.Function0;
import app.functions.Function2;
import app.backdrop.NavigationBarKt;
import app.ui3.ProjectTabLayout;
import app.ui7.ComposeComponentsKt;
import app.ui9.LoginScreenKtKt;
import lazy.Unit;

public final class DragIndicatorLambda implements Function2 {
    // Icons.Filled.DragIndicator, built by kind 2 on its first run.
    private static ImageVector dragIndicator;

    /**
     * Captured at construction. Every branch hands it to the composable it renders, and kind 1
     * passes it on to the nested kind-2 instance it creates.
     */
    public final Modifier state;
    /**
     * Chooses the branch in invoke. Values other than 0 to 3 take the LoadingBox branch rather
     * than failing.
     */
    public final int kind;

    @Override
    public final Object invoke(Object comp, Object flags) {
        Modifier modifier = this.state;
        switch (this.kind) {
            case 0:
                Composer composer3 = (Composer) comp;
                // Kinds 0, 3 and the default ignore the incoming flags and pass fixed values from
                // updateChangedFlags instead: 7 here and in the default, 1 in kind 3.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                EditorScreens.CanvasBackgroundLabel(modifier, composer3, changedFlags, 0);

                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) comp;
                // When shouldExecute rejects the flags, kinds 1 and 2 call skipToGroupEnd() and emit nothing.
                if (composer2.shouldExecute((((Integer) flags).intValue() & 3) != 2, (((Integer) flags).intValue() & 1))) {
                    ProvidableCompositionLocal sizeLocal = InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentSize();
                    // Dp value given to the local below. Changing ProjectTabLayout.iconSize
                    // changes the minimum touch size seen by the nested chip, while the chip's own
                    // icon size stays fixed.
                    float minSize = ProjectTabLayout.iconSize;
                    // Kind 1 wraps kind 2. It provides LocalMinimumInteractiveComponentSize with ProjectTabLayout.iconSize, then
                    // renders a new kind-2 lambda with the same modifier under that value.
                    compose.CompositionLocalKt.CompositionLocalProvider(sizeLocal.provides(compose.Dp.box(minSize)),
                            ComposableLambdaKt.rememberComposableLambda(-1496512202, true, new DragIndicatorLambda(modifier, 2), composer2, 54), composer2, 56);



                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;


            case 2:
                Composer $composer = (Composer) comp;
                if (!$composer.shouldExecute((((Integer) flags).intValue() & 3) != 2, (((Integer) flags).intValue() & 1))) {
                    $composer.skipToGroupEnd();

                    return Unit.INSTANCE;
                }

                // cached and it both start from the static field. When the field is null, it is
                // replaced with the freshly built vector, so it holds a vector on both paths
                // before reaching the chip.
                ImageVector cached = dragIndicator;
                ImageVector it = cached;
                // The icon is built once and kept in the static dragIndicator. Later calls reuse it, so
                // changes to the path below apply only while that field is null.
                if (cached == null) {
                    ImageVector.Builder imageVectorBuilder = compose.ImageVector.Builder("Filled.DragIndicator", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    PathFillType fillType = null;
                    // The black fill is the vector's own color. The chip is handed a separate tint
                    // read from the theme further down.
                    SolidColor solidColorBrush = compose.SolidColor.create(compose.Color.Black);
                    // Points use the 24 by 24 size given to the builder. Each run of calls up to
                    // pathBuilder.close() belongs together, so change a run as a whole.
                    PathBuilder pathBuilder = new PathBuilder().moveTo(11.0f, 18.0f);
                    // curveToRelative points are offsets from the current point, and each
                    // reflectiveCurveToRelative mirrors the previous control point. Moving one
                    // point in a run therefore shifts every later point in that run.
                    pathBuilder.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(9.0f, 10.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(9.0f, 4.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(15.0f, 8.0f);
                    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(15.0f, 10.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(15.0f, 16.0f);
                    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.close();
                    // addPath attaches the nodes of all six closed runs, which start at the six
                    // moveTo calls, as a single path filled with solidColorBrush.
                    compose.ImageVector.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColorBrush, 14336);
                    ImageVector built = imageVectorBuilder.build();
                    // Writing the field here makes every later kind-2 invocation, on any instance,
                    // skip the whole build above.
                    dragIndicator = built;
                    it = built;
                }


                // On the first composition at this position the slot returns
                // Composer.Companion.getEmpty(). That is the only time a DefaultLocalFactory(14)
                // is created and stored. Later recompositions find it and cast the same object.
                Object remembered = $composer.rememberedValue();
                Function0 onClick;
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new DefaultLocalFactory(14);
                    $composer.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;


                // Tint is read from MaterialTheme's color scheme on every composition. A theme
                // change therefore recolors the icon without touching the cached vector.
                long iconTintColor = compose.ColorScheme.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme($composer, 6));

                // iconModifier is built from Modifier.Companion with a fixed size of 20. It does
                // not include the captured modifier.
                Modifier iconModifier = compose.SizeKt.size(Modifier.Companion, 20);
                ImageVector icon = it;
                long tint =  iconTintColor;
                // ActionChip receives no text, enabled false and tooltip position 0. The captured
                // modifier goes in as its fourth argument, separate from iconModifier.
                String text = null;
                boolean enabled = false;
                int tooltipPosition = 0;
                ComposeComponentsKt.ActionChip(icon, text, onClick,     this.state, enabled, tint, null, tooltipPosition, null, iconModifier, null, $composer, 1573296, 6, 2960);

                return Unit.INSTANCE;

            case 3:
                Composer composer = (Composer) comp;
                int dirtyFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Divider receives only the captured modifier and the fixed flags. No color or
                // thickness is chosen here.
                NavigationBarKt.Divider(modifier, composer, dirtyFlags);




                return Unit.INSTANCE;


            default:
         Composer composer4 = (Composer) comp;
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // Every kind value not matched above lands here, so an unexpected kind draws LoadingBox
        // rather than failing.
        LoginScreenKtKt.LoadingBox(modifier, composer4, defaultFlags);



        return Unit.INSTANCE;
}

    }


    /**
     * Either constructor gives the same instance state for the same modifier and kind.
     */
    public DragIndicatorLambda(Modifier modifier, int kind) {
        this.state = modifier;
        this.kind = kind;
    }

    /**
     * The middle int is not stored. Instances made this way behave exactly like those from the
     * two-argument constructor.
     */
    public DragIndicatorLambda(Modifier modifier,int ignored, int kind) {
        this.state = modifier;
        this.kind = kind;

    }

}
