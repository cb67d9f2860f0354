/*
 * Builds several small composable blocks behind one two-argument function, choosing the block by
 * the mode fixed at construction. Each constructor stores its arguments into the shared action and
 * content fields, and invoke casts them back to the types its mode expects. Mode 0 lays out a
 * clickable firmware row; modes 1, 3 and the default branch forward to an editor colour option, a
 * toggle chip and a community item card; mode 2 wraps a content lambda; and modes 4 and 5 animate
 * the visibility of a slot. The chevron icon used by mode 0 is built on first use and kept in a
 * static field for later calls.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ble.coroutine.AdvancedSetupState;
import app.editor.EditorComponents;
import app.editor.TemplateEditorRectangleColorOption;
import app.feed.TemplateCommunityMyItem;
import app.i18n.StringResources;
import settings.AppSettings;
import app.ui7.ComposeComponentsKt;
import app.ui9.ScreenComposablesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import compose.TextKt;
import compose.IconKt;
import y0.e6_2;
import y0.g6;
import app.ble.connection.q4_2;
import compose.SurfaceKt;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class ComposableBlockLambda implements Function2 {
    // Mode 0's chevron, built on first use (the library's Icons.Filled.ChevronRight getter keeps
    // the same cache in its private field).
    private static ImageVector chevronRightIcon;

    /**
     * Selects the branch in invoke; a value other than 0 to 5 falls through to the default
     * MyItemCard branch.
     */
    public final int mode;
    /**
     * Holds a different type per mode: an onClick Function0 in modes 0, 1 and the default branch,
     * a String in mode 3, a ComposableLambda in mode 4 and a MutableState in mode 5, so invoke
     * must cast it to match the mode.
     */
    public final Object action;
    public final boolean enabled;
    /**
     * The second slot, also typed per mode: the setup state in mode 0, the item in modes 1 and
     * default, a callback in mode 3, a ComposableLambda in modes 2 and 4, and a state holder in
     * mode 5.
     */
    public final Object content;

    /**
     * Fixes mode 0, so the firmware row reads its file name, byte count and CRC from the given
     * setup state.
     */
    public ComposableBlockLambda(Function0 action, boolean enabled, AdvancedSetupState advancedSetupState) {
        this.mode = 0;
        this.action = action;
        this.enabled = enabled;
        this.content = advancedSetupState;
    }

    /**
     * Takes the mode from its caller and stores item as content and action as action; the changed
     * argument is not kept.
     */
    public ComposableBlockLambda(Object item, boolean enabled, Function0 action, int changed, int mode) {
        this.mode = mode;
        this.content = item;
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * Fixes mode 3 and stores the text in action and the callback in content, the reverse of the
     * other constructors' slot order.
     */
    public ComposableBlockLambda(String text, boolean enabled, Function1 function1, int changed) {
        this.mode = 3;
        this.action = text;
        this.enabled = enabled;
        this.content = function1;
    }

    /**
     * Stores first as action and second as content under the given mode.
     */
    public ComposableBlockLambda(boolean enabled, Object first, Object second, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = first;
        this.content = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iHashCode;
        // These shared values are read once before the switch, so every branch sees the same
        // alignment, base modifier, enabled flag and slots.
        Alignment.Horizontal horizontal = u1.b_2.m;
        Alignment.Vertical vertical = u1.b_2.k;
        Modifier companion = u1.n_2.a;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object action = this.action;
        Object content = this.content;
        switch (this.mode) {
            case 0:
                Function0 onClick = (Function0) action;
                AdvancedSetupState advancedSetupState = (AdvancedSetupState) content;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Composition of the body goes ahead unless the low two bits of changed equal 2;
                // the lowest bit is passed on as the force flag.
                boolean shouldCompose = (changed & 3) != 2;
                int forceBit = changed & 1;
                Applier applier = composer.getApplier();
                if (composer.shouldExecute(shouldCompose, forceBit)) {
                    // The whole row is clickable and calls the stored onClick, whether or not a
                    // firmware is selected.
                    Modifier modifierL = compose.ClickableKt.clickable(w.y1_2.c(companion, 1.0f), false, null, onClick, 15);
                    float f = 14;
                    Modifier modifierA = compose.PaddingKt.padding(modifierL, 16, f);
                    MeasurePolicy rowPolicy = w.t1_2.a(w.i_2.g(f), vertical, composer, 54);
                    iHashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap compositionLocalMapM = composer.getCurrentCompositionLocalMap();
                    Modifier modifierC = u1.a_2.c(composer, modifierA);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = v2.g_2.b;
                    // Emits the row's layout node: a new node is created while the composer is
                    // inserting, and the existing one is reused on recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 measurePolicySetter = v2.g_2.f;
                    // The node is configured in this order: measure policy, composition locals,
                    // the compound key hash, the update step, and finally the modifier.
                    e1.t_2.v(measurePolicySetter, composer, rowPolicy);
                    Function2 localMapSetter = v2.g_2.e;
                    e1.t_2.v(localMapSetter, composer, compositionLocalMapM);
                    Integer numValueOf = Integer.valueOf(iHashCode);
                    Function2 composeNodeSetter = v2.g_2.g;
                    e1.t_2.v(composeNodeSetter, composer, numValueOf);
                    Function1 composeNodeUpdater = v2.g_2.h;
                    e1.t_2.r(composeNodeUpdater, composer);
                    Function2 composeNodeSetter2 = v2.g_2.d;
                    e1.t_2.v(composeNodeSetter2, composer, modifierC);
                    // The leading icon sits in a circular surface of size 46. Its colour comes
                    // from the theme value consumed from the composition, taken at alpha 0.12 when
                    // disabled.
                    RoundedCornerShape surfaceShape = RoundedCornerShapeKt.getCircleShape();
                    long surfaceColor;
                    if (enabled) {
                        // Each branch opens a replace group with its own key, so a change of
                        // enabled swaps the group instead of reusing slots from the other branch.
                        composer.startReplaceGroup(734533151);
                        surfaceColor = ((e6_2) composer.consume(g6.a)).a.a;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(734535467);
                        surfaceColor = compose.Color.copy(0.12f, ((e6_2) composer.consume(g6.a)).a.s);
                        composer.endReplaceGroup();
                    }
                    // The surface's content is a remembered composable lambda that draws a
                    // FolderIconComposable for the same enabled flag.
                    SurfaceKt.Surface(compose.SizeKt.size(companion, 46), surfaceShape, surfaceColor, 0L, 0.0f, 0.0f, null,
                            o1.l_2.d(370780435, new FolderIconComposable(enabled, 0, (byte) 0), composer), composer, 12582918, 120);
                    // The weight here is the constant 1.0, which passes the greater-than-zero
                    // check, so this branch never throws.
                    if (!(1.0f > 0.0)) {
                        androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // With fill set to true, this weight lets the text column take the width the
                    // surface and the chevron leave in the row.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy columnPolicy = w.t_2.a(Arrangement.INSTANCE.getTop(), horizontal, composer, 0);
                    int iHashCode2 = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap compositionLocalMapM2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierC2 = u1.a_2.c(composer, weight);
                    // Opens the inner column node inside the row, using the same node constructor
                    // and setters as the outer row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    e1.t_2.v(measurePolicySetter, composer, columnPolicy);
                    e1.t_2.v(localMapSetter, composer, compositionLocalMapM2);
                    // R8's p.p1_2.v: the key hash set, then the deactivated-node check.
                    e1.t_2.v(composeNodeSetter, composer, Integer.valueOf(iHashCode2));
                    e1.t_2.r(composeNodeUpdater, composer);
                    e1.t_2.v(composeNodeSetter2, composer, modifierC2);
                    String str;
                    if (enabled) {
                        // The group is opened and closed even though it is empty, so both branches
                        // still leave one group of their own in the slot table.
                        composer.startReplaceGroup(1790065150);
                        composer.endReplaceGroup();
                        str = advancedSetupState.getFirmwareFileName();
                    } else {
                        composer.startReplaceGroup(1790065853);
                        // When disabled, the title is a localized placeholder instead of the file
                        // name, resolved through the current composer.
                        str = StringResources.localize("未选择固件", new Object[0], composer);
                        composer.endReplaceGroup();
                    }
                    TextStyle titleStyle = y0.o1_2.J(composer).k;
                    FontWeight fontWeight = k3.y_2.i;
                    long titleColor;
                    if (enabled) {
                        composer.startReplaceGroup(1790075168);
                        titleColor = y0.o1_2.H(composer).d;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1790077406);
                        titleColor = y0.o1_2.H(composer).s;
                        composer.endReplaceGroup();
                    }
                    // The title uses the style read from the composer and the font weight fetched
                    // just above; its colour follows the enabled flag.
                    TextKt.Text(str, null, titleColor, 0L, null, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer,
                            1572864, 24960, 110522);
                    // Adds a gap of height 2 between the title and the subtitle.
                    w.c_2.h(composer, compose.SizeKt.height(companion, 2));
                    String strA;
                    if (enabled) {
                        composer.startReplaceGroup(1790082037);
                        // The format string's two %s slots are filled in order with the total byte
                        // count and the CRC of the selected firmware.
                        strA = StringResources.localize("%s 字节  ·  CRC %s", new Object[]{advancedSetupState.getFirmwareTotalBytes(), advancedSetupState.getFirmwareCrc()}, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1790085088);
                        strA = StringResources.localize("点击选择固件文件", new Object[0], composer);
                        composer.endReplaceGroup();
                    }
                    TextStyle subtitleStyle = y0.o1_2.J(composer).o;
                    long subtitleColor;
                    if (enabled) {
                        composer.startReplaceGroup(1790090560);
                        // Both subtitle colours are the title colours of the same state at alpha
                        // 0.6, so the subtitle reads as secondary text.
                        subtitleColor = compose.Color.copy(0.6f, y0.o1_2.H(composer).d);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1790093344);
                        subtitleColor = compose.Color.copy(0.6f, y0.o1_2.H(composer).s);
                        composer.endReplaceGroup();
                    }
                    TextKt.Text(strA, null, subtitleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                    // Closes the column, so the chevron that follows becomes the row's third child
                    // after the surface and the column.
                    composer.endNode();
                    // Build the chevron icon once and cache it
                    ImageVector chevronIcon = chevronRightIcon;
                    // The vector is built only while the static field is still null, and later
                    // calls reuse the stored instance.
                    if (chevronIcon == null) {
                        ImageVector.Builder builder = compose.ImageVector.Builder("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor fillBrush = compose.SolidColor.create(compose.Color.Black);
                        ArrayList pathNodes = new ArrayList<>(32);
                        // The path traces a right-pointing chevron in the 24 by 24 viewport: from
                        // (10,6) to (8.59,7.41), then to (13.17,12), then relatively by
                        // (-4.58,4.59) to (8.59,16.59), then to (10,18), then relatively by (6,-6)
                        // to the tip at (16,12), and it closes back to (10,6).
                        pathNodes.add(new PathNode.MoveTo(10.0f, 6.0f));
                        pathNodes.add(new PathNode.LineTo(8.59f, 7.41f));
                        pathNodes.add(new PathNode.LineTo(13.17f, 12.0f));
                        pathNodes.add(new PathNode.RelativeLineTo(-4.58f, 4.59f));
                        pathNodes.add(new PathNode.LineTo(10.0f, 18.0f));
                        pathNodes.add(new PathNode.RelativeLineTo(6.0f, -6.0f));
                        pathNodes.add(PathNode.Close.INSTANCE);
                        // The path is filled with a solid black brush; the icon's tint set below
                        // decides the colour shown on screen.
                        compose.ImageVector.addPath(builder, pathNodes, fillBrush, 14336);
                        chevronIcon = builder.build();
                        chevronRightIcon = chevronIcon;
                    }
                    long iconTint;
                    if (enabled) {
                        composer.startReplaceGroup(734592875);
                        // The chevron is tinted at alpha 0.45 of the enabled colour or 0.35 of the
                        // disabled one.
                        iconTint = compose.Color.copy(0.45f, y0.o1_2.H(composer).d);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(734595563);
                        iconTint = compose.Color.copy(0.35f, y0.o1_2.H(composer).s);
                        composer.endReplaceGroup();
                    }
                    IconKt.Icon(chevronIcon, null, null, iconTint, composer, 48, 4);
                    // Closes the outer row node opened at the start of this branch.
                    composer.endNode();
                } else {
                    // When composition is skipped, the composer jumps past this group and leaves
                    // the slots already written in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ((Integer) obj2).intValue();
                // The changed value is unboxed but not used; the option item gets its own flag
                // value from e1.t_2.x(1).
                EditorComponents.RectangleColorOptionItem((TemplateEditorRectangleColorOption) content, enabled, (Function0) action, (Composer) obj, e1.t_2.x(1));
                return unit;
            case 2:
                // action is miuix's ThemeController (the first commit's app.monet.MonetScheme, out of
                // the build: miuix is not served), so it is held as an Object here.
                Object monetScheme = action;
                // In this mode content is the wrapped composable, and enabled decides whether it
                // goes through ApplyMonetScheme or is composed directly.
                ComposableLambda actionFunction = (ComposableLambda) content;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (enabled) {
                        composer2.startReplaceGroup(804004366);
                        ComposableBlockLambda.ApplyMonetScheme(monetScheme, null, actionFunction, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(804180012);
                        // When disabled, the content lambda is composed as it is, with changed
                        // flags of 0.
                        actionFunction.invoke(composer2, 0);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                ((Integer) obj2).intValue();
                // The text and toggle callback go to ToggleChip with the enabled flag; the
                // incoming changed value is ignored.
                ComposeComponentsKt.ToggleChip((String) action, enabled, (Function1) content, (Composer) obj, e1.t_2.x(1));
                return unit;
            case 4:
                ComposableLambda actionFunction2 = (ComposableLambda) action;
                ComposableLambda actionFunction3 = (ComposableLambda) content;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // When disabled, the start and end padding drop to 0 and the minimum width
                    // switches to a different value, so the row shrinks to its leading content.
                    float f3 = enabled ? q4_2.a : 0;
                    float f4 = enabled ? q4_2.c : 0;
                    Modifier modifierD = compose.PaddingKt.padding(compose.SizeKt.sizeIn(companion, enabled ? q4_2.d : d1.b0_2.c, 0.0f, 0.0f, 14), f3, 0.0f, f4, 0.0f,
                            10);
                    // The row's horizontal arrangement also depends on enabled: it is centred when
                    // disabled.
                    MeasurePolicy rowPolicy2 = w.t1_2.a(enabled ? w.i_2.a : Arrangement.INSTANCE.getCenter(), vertical, composer3, 48);
                    iHashCode = Long.hashCode(composer3.getCompoundKeyHash());
                    CompositionLocalMap compositionLocalMapM3 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifierC3 = u1.a_2.c(composer3, modifierD);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor2 = v2.g_2.b;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeConstructor2);
                    } else {
                        composer3.useNode();
                    }
                    e1.t_2.v(v2.g_2.f, composer3, rowPolicy2);
                    e1.t_2.v(v2.g_2.e, composer3, compositionLocalMapM3);
                    e1.t_2.v(v2.g_2.g, composer3, Integer.valueOf(iHashCode));
                    e1.t_2.r(v2.g_2.h, composer3);
                    e1.t_2.v(v2.g_2.d, composer3, modifierC3);
                    // The first lambda is composed on every pass, whatever the enabled flag, as
                    // the row's leading child.
                    actionFunction2.invoke(composer3, 0);
                    // Entry combines an effects spec with a spatial spec from the current motion
                    // scheme, and exit pairs a fast effects spec with a default spatial spec, both
                    // using the shared horizontal alignment.
                    EnterTransition enterTransition = m.u0_2.d(MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer3, 6), 2)
                            .plus(m.u0_2.a(MotionSchemeKt.value(MotionSchemeKeyTokens.FastSpatial, composer3, 6), horizontal, 12));
                    ExitTransition exitTransition = m.u0_2.e(MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer3, 6), 2)
                            .plus(m.u0_2.f(MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultSpatial, composer3, 6), horizontal, 12));
                    ComposableLambda animatedContent = o1.l_2.d(-660008666, new ContentSlot(actionFunction3, 4), composer3);
                    // The second lambda, wrapped in a remembered ContentSlot, is shown only while
                    // enabled is true and animates in and out with the transitions built above.
                    compose.AnimatedVisibilityKt.AnimatedVisibility(w.w1_2.a, enabled, null, enterTransition, exitTransition, null, animatedContent, composer3, 1572870);
                    // Closes the row node, so the animated slot stays inside the row.
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 5:
                // The holder is read through the State interface only; its value must be an
                // AppSettings, or the cast below fails.
                State mutableState = (MutableState) action;
                a0.m2_2 stateHolder = (a0.m2_2) content;
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // The block is visible unless dynamic colour is on and enabled is true, for
                    // example it shows when useDynamicColor is false, and it expands and shrinks
                    // vertically.
                    compose.AnimatedVisibilityKt.AnimatedVisibility(!((AppSettings) mutableState.getValue()).getUseDynamicColor() || !enabled, null, compose.EnterExitTransitionKt.expandVertically(null, null, false, null, 15), compose.EnterExitTransitionKt.shrinkVertically(null, null, false, null, 15),
                            null, o1.l_2.d(1115660832, new ComposeLambda4(19, stateHolder, mutableState), composer4), composer4, 1600512, 18);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            default:
                ((Integer) obj2).intValue();
                // Every mode other than 0 to 5 draws a community item card from content, with
                // action as its click handler.
                ScreenComposablesKt.MyItemCard((TemplateCommunityMyItem) content, enabled, (Function0) action, (Composer) obj, e1.t_2.x(1));
                return unit;
        }
    }

    /**
     * AppUtils.ApplyMonetScheme(controller, textStyles, content) of mode 2 is miuix's
     * MiuixTheme(controller: ThemeController, textStyles, content) (top.yukonga.miuix.kmp), a library
     * not served here (~/.m2 holds only miuix 0.7.2's failed-fetch markers), over the ThemeController
     * that app.monet.MonetScheme copies (out of the build for the same reason).
     */
    private static void ApplyMonetScheme(Object controller, Object textStyles, ComposableLambda content, Composer composer, int changed) {
        throw new IllegalStateException("ComposableBlockLambda mode 2 is not written: miuix MiuixTheme(ThemeController, textStyles, content) over app.monet.MonetScheme (miuix not served)");
    }
}
