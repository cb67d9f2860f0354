/*
 * Composable slot bodies for the firmware update screen. Each captures a BaseOtaState and an
 * action, and kind selects the body. Kind 0 draws a full-width button inside a Box, colored by
 * whether the status is SUCCESS. Kind 1 draws a TopAppBar whose navigation icon is a kind 4
 * instance of this class. Kind 2 animates content in and out as the state stops and starts
 * running. Kind 3 draws OtaResultContent, and any other kind draws a back icon button.
 */
package app.ui9;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.i18n.StringResources;
import app.ui7.ComposeComponentsKt;
import app.ota.BaseOtaState;
import app.ota.OtaResultKind;
import app.ui.ComposeLambda4;

public final class SettingsPageLambda implements Function2 {
    public final int kind;
    public final Function0<Unit> content;
    public final BaseOtaState state;

    public SettingsPageLambda(Function0<Unit> content, BaseOtaState state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }

    /**
     * Always builds kind 3, whatever the int argument is.
     */
    public SettingsPageLambda(BaseOtaState state, Function0<Unit> content, int unused) {
        this.kind = 3;
        this.state = state;
        this.content = content;
    }

    /**
     * Same as the first constructor with the arguments in the other order. The byte is unused and
     * only gives this overload a distinct signature.
     */
    public SettingsPageLambda(BaseOtaState state, Function0<Unit> content, int kind, byte b) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int i1;
        Composer c = (Composer) p1;
        Function0<Unit> a = content;
        Unit u = Unit.INSTANCE;
        BaseOtaState s = state;
        // Kinds 0, 1, 2 and the default check the changed flags before emitting. Kind 3 does not
        // check them and always calls through.
        switch (kind) {
            case 0:
                i1 = (Integer) p2;
                if (c.shouldExecute((i1 & 3) != 2, i1 & 1)) {
                    Modifier.Companion m = Modifier.Companion;
                    // Full-width modifier, padded first by the navigation-bar insets and then by
                    // 20 and 12, so the button clears the system bar.
                    Modifier m10 = compose.PaddingKt.padding(WindowInsetsPaddingKt.windowInsetsPadding(SizeKt.fillMaxWidth(m, 1.0f), WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, c, 6)), 20, 12);
                    Alignment a2 = Alignment.Companion.getTopStart();
                    // Box measure policy with top-start alignment. The false argument turns off
                    // propagateMinConstraints.
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(a2, false);
                    int i3 = Long.hashCode(c.getCompoundKeyHash());
                    CompositionLocalMap map = c.getCurrentCompositionLocalMap();
                    Modifier m11 = ComposedModifierKt.materializeModifier(c, m10);
                    Function0<ComposeUiNode> effect = ComposeUiNode.Companion.getConstructor();
                    // Node emission must follow this order: start the reusable node, create it
                    // when inserting or reuse the existing one otherwise, set the measure policy,
                    // composition locals, key hash and modifier, emit the children, then endNode.
                    // Leaving out endNode would unbalance the composer.
                    c.startReusableNode();
                    if (c.getInserting()) {
                        c.createNode(effect);
                    } else {
                        c.useNode();
                    }
                    compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), c, policy);
                    compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), c, map);
                    Integer i8 = i3;
                    compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), c, i8);
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), c);
                    compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), c, m11);
                    Modifier m6 = SizeKt.fillMaxWidth(m, 1.0f);
                    PaddingValues padding = compose.PaddingKt.PaddingValues(0.0f, 14, 1);
                    ButtonColors colors;
                    // Any status other than SUCCESS gets the theme's error color as the button's
                    // container color.
                    if (s.getStatus() == OtaResultKind.SUCCESS) {
                        // The two branches use distinct replace-group keys, so the composer keeps
                        // the two color lookups in separate groups when the status changes.
                        c.startReplaceGroup(174908693);
                        colors = compose.ButtonDefaults.buttonColors(0L, 0L, 0L, 0L, c, 15);
                        c.endReplaceGroup();
                    } else {
                        c.startReplaceGroup(175008389);
                        colors = compose.ButtonDefaults.buttonColors(compose.ColorScheme.getError(compose.MaterialTheme.getColorScheme(c)), 0L, 0L, 0L, c, 14);
                        c.endReplaceGroup();
                    }
                    Object f = ScreenComposablesKt.getLambdaSlot11();
                    // Clicking runs the captured action. The label comes from lambda slot 11.
                    compose.ButtonKt.Button(a, m6, false, null, colors, null, null, padding, (Function3) f, c, 817889328, 364);
                    c.endNode();
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            case 1:
                i1 = (Integer) p2;
                if (c.shouldExecute((i1 & 3) != 2, i1 & 1)) {
                    Object f = ScreenComposablesKt.getLambdaSlot10();
                    // The navigation icon is this class again with kind 4. It is remembered under
                    // a fixed key, so the same lambda instance is reused across recompositions.
                    SettingsPageLambda l = new SettingsPageLambda(a, s, 4);
                    ComposableLambda function = ComposableLambdaKt.rememberComposableLambda(1998596900, true, l, c, 54);
                    // The bar's container color is the theme's surface color, and its title comes
                    // from lambda slot 10.
                    compose.AppBarKt.TopAppBar(f, null, function, null, 0.0f, null, compose.TopAppBarDefaults.topAppBarColors(compose.ColorScheme.getSurface(compose.MaterialTheme.getColorScheme(c)), 0L, c, 62), null, c, 390, 442);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            case 2:
                int i2 = (Integer) p2;
                if (c.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    // Visible only while the state is not running, so the content hides while an
                    // update runs and returns once it stops.
                    boolean z3 = s.isNotRunning();
                    Object o = c.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (o == empty) {
                        // The offset equals the full height, so the content enters from one height
                        // below. The lambda is remembered once because the slot has no keys.
                        o = (Function1<Integer, Integer>) height -> height;
                        c.updateRememberedValue(o);
                    }
                    // Enter combines the slide with a 400 ms fade-in using FastOutSlowIn easing
                    // and no delay.
                    androidx.compose.animation.EnterTransition gestureBuilder = compose.EnterExitTransitionKt.slideInVertically((Function1) o).plus(compose.EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2));
                    Object o2 = c.rememberedValue();
                    if (o2 == empty) {
                        o2 = (Function1<Integer, Integer>) height -> height;
                        c.updateRememberedValue(o2);
                    }
                    // Exit mirrors enter: the content slides down by the full height while fading
                    // out over 400 ms. The content lambda is remembered under a fixed key.
                    compose.AnimatedVisibilityKt.AnimatedVisibility(z3, null, gestureBuilder, compose.EnterExitTransitionKt.slideOutVertically((Function1) o2).plus(compose.EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2)), null, ComposableLambdaKt.rememberComposableLambda(-951399067, true, new ComposeLambda4(18, s, a), c, 54), c, 200064, 18);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
            case 3:
                ((Integer) p2).getClass();
                BaseOtaState s2 = s;
                Function0<Unit> a2 = a;
                // Passes updateChangedFlags(1) and never skips. The value of p2 is ignored and is
                // only checked for null.
                ScreenComposablesKt.OtaResultContent(s2, a2, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return u;
            default:
                int i0 = (Integer) p2;
                if (c.shouldExecute((i0 & 3) != 2, i0 & 1)) {
                    androidx.compose.ui.graphics.vector.ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                    String t = StringResources.stringResource("返回", new Object[0], c);
                    boolean z2 = s.isNotRunning();
                    // The button is enabled only while the state is not running, and it is passed
                    // the captured action.
                    ComposeComponentsKt.TooltipIconButton(icon, t, (Function0) a, null, z2, 0L, null, 0, null, null, null, c, 0, 0, 4072);
                } else {
                    c.skipToGroupEnd();
                }
                return u;
        }
    }
}
