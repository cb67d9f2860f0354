/*
 * Renders one of four Compose UI pieces from a single two-argument function object. Each
 * constructor fixes variant and fills six shared slots, and invoke casts the slots back to the
 * types its branch needs. invoke wraps its first argument with ConfigPanelComposer.of and unboxes
 * the second as an Integer of flags. Variant 0 passes the dragged element to
 * TemplateEditorKt.itemRow, variant 1 forwards its slots to o1_2.l, and variant 2 builds a sized
 * row around a composable lambda. The default branch shows a loading view, an error view or a
 * project card with preview, name, description and a flow row built by FirmwareFilterContent.
 */
package app.ui3;

import app.ui.FirmwareFilterContent;

import app.ui.compose.PointerHandler;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import template.TemplateProjectInfo;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementDragState;

import androidx.compose.runtime.Applier;

import compose.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import compose.TextKt;
import compose.IconKt;

import compose.ProgressIndicatorKt;
import y0.ColorFields;
import androidx.compose.material3.IconButtonShapes;
import y0.g6;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.ble.connection.o1_2;
import app.ble.connection.w2_2;
import androidx.compose.material3.IconButtonColors;

import app.backdrop.DragState;

/**
 * Every branch of invoke returns kotlin.Unit.INSTANCE, so an instance fits wherever a Function2
 * body taking a composer and an Integer of flags is expected.
 */
public final class ConfigPanelLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the four bodies in invoke runs.
    public final int variant;
    /**
     * Holds the ProjectEditorViewModel for variant 0, the Function0 action for 1, the Density for
     * 2 and the TemplateProjectInfo for 3; invoke casts it without a check.
     */
    public final Object subject;
    /**
     * Holds the TemplateEditorElementDragState, the IconButtonShapes or the DragState, and for
     * variant 3 an ImageBitmap that may be null.
     */
    public final Object source;
    /**
     * Holds the first String for variant 0, a Modifier for 1 and the row's ComposableLambda for 2;
     * for 3 it holds the error text, where null means there is no error.
     */
    public final Object detail;
    /**
     * Passed to itemRow (0) and to o1_2.l (1), and fed to the PointerHandler and its change check
     * (2); for variant 3, true forces the loading view.
     */
    public final boolean flag;
    /**
     * Holds the second String (0), the IconButtonColors (1), the MutableIntState whose int sets
     * the row width (2), or the List given to FirmwareFilterContent (3).
     */
    public final Object options;
    /**
     * Holds the RelBridge whose tip goes to itemRow (0), the ComposableLambda content (1), the
     * MutableIntState given to the PointerHandler (2), or the MutableState given to
     * FirmwareFilterContent (3).
     */
    public final Object extra;

    /**
     * Variant 0: str goes to detail and str2 to options. invoke passes them to itemRow as its
     * third and fourth arguments in that order, so swapping the slots swaps the strings.
     */
    public ConfigPanelLambda(ProjectEditorViewModel projectEditorViewModel, TemplateEditorElementDragState templateEditorElementDragState, String str, String str2, boolean z, RelBridge relBridge) {
        this.variant = 0;
        this.subject = projectEditorViewModel;
        this.source = templateEditorElementDragState;
        this.detail = str;
        this.options = str2;
        this.flag = z;
        this.extra = relBridge;
    }

    /**
     * Variant 1: the slots are filled in argument order, and invoke passes them on to o1_2.l in
     * the same order, with flag fourth.
     */
    public ConfigPanelLambda(kotlin.jvm.functions.Function0 action, IconButtonShapes deviceSession, Modifier modifier, boolean z, IconButtonColors actionOptions, androidx.compose.runtime.internal.ComposableLambda actionFunction, int changedFlags) {
        this.variant = 1;
        this.subject = action;
        this.source = deviceSession;
        this.detail = modifier;
        this.flag = z;
        this.options = actionOptions;
        this.extra = actionFunction;
    }

    /**
     * Variant 2: here the ComposableLambda is kept in detail, not in extra. scoreHolder (options)
     * sets the width, and scoreHolder2 (extra) is used only by the PointerHandler.
     */
    public ConfigPanelLambda(androidx.compose.ui.unit.Density density, DragState dragState, boolean z, androidx.compose.runtime.internal.ComposableLambda actionFunction, MutableIntState scoreHolder, MutableIntState scoreHolder2) {
        this.variant = 2;
        this.subject = density;
        this.source = dragState;
        this.flag = z;
        this.detail = actionFunction;
        this.options = scoreHolder;
        this.extra = scoreHolder2;
    }

    /**
     * Variant 3: invoke tests z first and str next, so the TemplateProjectInfo and the ImageBitmap
     * are read only when z is false and str is null.
     */
    public ConfigPanelLambda(boolean z, String str, TemplateProjectInfo templateProjectInfo, androidx.compose.ui.graphics.ImageBitmap bitmapResult, List list, MutableState mutableState) {
        this.variant = 3;
        this.flag = z;
        this.detail = str;
        this.subject = templateProjectInfo;
        this.source = bitmapResult;
        this.options = list;
        this.extra = mutableState;
    }

    /**
     * Each branch casts its slots without a check and unboxes obj2. A wrong slot type therefore
     * raises ClassCastException, and a null obj2 raises NullPointerException, when invoke runs
     * rather than at construction.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Shared by variant 2, which passes it to wrapContentWidth, and by the card branch of
        // variant 3, which aligns its outer column and its tag column with it.
        androidx.compose.ui.Alignment.Horizontal alignment = u1.b_2.m;
        boolean flag = this.flag;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object extra = this.extra;
        Object options = this.options;
        Object source = this.source;
        Object subject = this.subject;
        Object detail = this.detail;
        switch (variant) {
            case 0: {
                ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) subject;
                TemplateEditorElementDragState templateEditorElementDragState = (TemplateEditorElementDragState) source;
                String str = (String) detail;
                String str2 = (String) options;
                RelBridge relBridge = (RelBridge) extra;
                ConfigPanelComposer composer = ConfigPanelComposer.of(obj);
                int iIntValue = (Integer) obj2;
                // R receives bit 0 of the flags and whether the low two bits differ from 2: flags
                // 2 give R(0, false), and flags 3 give R(1, true). When R returns false only U
                // runs; the same test guards variants 2 and 3.
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The dragged element is read from the drag state on each invocation rather
                    // than captured at construction, so itemRow gets the current one.
                    app.editor.TemplateEditorElementItem draggedElement = templateEditorElementDragState.getDraggedElement();
                    long color = compose.Color.Transparent;
                    String tip = relBridge.getTip();
                    Integer zero = 0;
                    Modifier wrapContent = ConfigPanelNames.fillMaxSize;
                    // The color is always compose.Color.Transparent and the index is always 0, whatever the caller
                    // passes.
                    TemplateEditorKt.itemRow(projectEditorViewModel, draggedElement, str, str2, this.flag, color, 0.0F, false, true, tip, zero, wrapContent, composer.composer, 100859904, 54, 192);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) subject;
                IconButtonShapes deviceSession = (IconButtonShapes) source;
                Modifier modifier = (Modifier) detail;
                IconButtonColors actionOptions = (IconButtonColors) options;
                androidx.compose.runtime.internal.ComposableLambda actionFunction = (androidx.compose.runtime.internal.ComposableLambda) extra;
                ConfigPanelComposer composer2 = ConfigPanelComposer.of(obj);
                ((Integer) obj2).intValue();
                // obj2 is only unboxed above. The flags given to o1_2.l come from the constant
                // 1572865 through e1.t_2.x, so this branch makes no R test.
                int changedFlags = e1.t_2.x(1572865);
                o1_2.l(action, deviceSession, modifier, this.flag, actionOptions, actionFunction, composer2.composer, changedFlags);
                return unit;
            }
            case 2: {
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) subject;
                DragState dragState = (DragState) source;
                androidx.compose.runtime.internal.ComposableLambda actionFunction2 = (androidx.compose.runtime.internal.ComposableLambda) detail;
                MutableIntState scoreHolder = (MutableIntState) options;
                MutableIntState scoreHolder2 = (MutableIntState) extra;
                ConfigPanelComposer composer3 = ConfigPanelComposer.of(obj);
                int iIntValue2 = (Integer) obj2;
                if (composer3.R(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // O returns a stored value. When it is the same object as empty, a new
                    // w2_2(26) is built and handed to k0; otherwise the returned object is reused
                    // as the Function1 inside ConfigPanelSemantics.
                    Object objRememberedValue = composer3.O();
                    Object empty = e1.n_2.a;
                    if (objRememberedValue == empty) {
                        objRememberedValue = new w2_2(26);
                        composer3.k0(objRememberedValue);
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) objRememberedValue;
                    AtomicInteger atomicInteger = ConfigPanelNames.semanticsIds;
                    // The width is toDp(density, scoreHolder's int minus roundToPx(density, 8))
                    // and the height is 56. If scoreHolder holds 400 and roundToPx returns 16,
                    // toDp receives 384. Nothing clamps the difference, so an int below that
                    // offset gives toDp a negative input.
                    Modifier modifierHeight = ConfigPanelNames.height(ConfigPanelNames.width(ConfigPanelNames.wrapContentWidth(new ConfigPanelSemantics(function1), alignment, true), ConfigPanelNames.toDp(density, scoreHolder.getIntValue() - ConfigPanelNames.roundToPx(density, 8))), 56);
                    // The bitwise | makes both i(dragState) and h(flag) run, even when the first
                    // already returns true.
                    boolean z = composer3.i(dragState) | composer3.h(flag);
                    Object objRememberedValue2 = composer3.O();
                    // A new PointerHandler(dragState, flag, scoreHolder2, 4) replaces the stored
                    // one when z is true or when O returned empty; otherwise the earlier handler
                    // is kept.
                    if (z || objRememberedValue2 == empty) {
                        objRememberedValue2 = new PointerHandler(dragState, flag, scoreHolder2, 4);
                        composer3.k0(objRememberedValue2);
                    }
                    Modifier modifierOnPlaced = ConfigPanelNames.graphicsLayer(modifierHeight, (kotlin.jvm.functions.Function1) objRememberedValue2);
                    // From here the row node is emitted with the sequence the other nodes in this
                    // file repeat. It takes the hash of T, calls m(), materializes the modifier
                    // and calls d0, then l(nodeConstructor) when S is true or n0 otherwise, then
                    // the v2.g_2 setters with the modifier last.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ConfigPanelNames.startArrangement, ConfigPanelNames.centerVertically, composer3.composer, 48);
                    int i10 = Long.hashCode(composer3.T);
                    androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composer3.m();
                    Modifier modifierMaterialize = ConfigPanelNames.materialize(composer3.composer, modifierOnPlaced);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeConstructor = v2.g_2.b;
                    composer3.d0();
                    if (composer3.S) {
                        composer3.l(nodeConstructor);
                    } else {
                        composer3.n0();
                    }
                    e1.t_2.v(v2.g_2.f, composer3.composer, rowMeasurePolicy);
                    e1.t_2.v(v2.g_2.e, composer3.composer, compositionLocalMap);
                    Integer compositeKeyHash = i10;
                    e1.t_2.v(v2.g_2.g, composer3.composer, compositeKeyHash);
                    e1.t_2.r(v2.g_2.h, composer3.composer);
                    e1.t_2.v(v2.g_2.d, composer3.composer, modifierMaterialize);
                    // The content lambda runs after all the setters, inside the row, with
                    // ConfigPanelNames.rowScope and the fixed flags 54; q(true) follows.
                    actionFunction2.invoke(ConfigPanelNames.rowScope, composer3.composer, Integer.valueOf(54));
                    composer3.q(true);
                } else {
                    composer3.U();
                }
                return unit;
            }
            default: {
                String str3 = (String) detail;
                TemplateProjectInfo templateProjectInfo = (TemplateProjectInfo) subject;
                androidx.compose.ui.graphics.ImageBitmap bitmapResult = (androidx.compose.ui.graphics.ImageBitmap) source;
                List list = (List) options;
                MutableState mutableState = (MutableState) extra;
                ConfigPanelComposer composer4 = ConfigPanelComposer.of(obj);
                int iIntValue3 = (Integer) obj2;
                boolean changed = (iIntValue3 & 3) != 2;
                int skipFlag = iIntValue3 & 1;
                Applier composeHost = composer4.a_3;
                if (composer4.R(skipFlag, changed)) {
                    Modifier modifierCompanion = u1.n_2.a;
                    androidx.compose.ui.Alignment.Horizontal contentAlignment = ConfigPanelNames.centerHorizontally;
                    // The order of the tests decides the view. flag true shows loading even if
                    // str3 holds an error; flag false with a non-null str3 shows the error; only
                    // flag false with a null str3 reaches the project card.
                    if (flag) {
                        // Each branch hands its own constant to a0. The loading and error branches
                        // both close with q(true) then q(false); the card branch closes with
                        // ConfigPanelNames.end.
                        composer4.a0(1595650223);
                        // The loading and error columns use the same fillMaxWidth(1.0F) and
                        // heightIn(..., 120, ...) modifier with centered arrangement and
                        // alignment, so the two are sized alike.
                        Modifier modifierSizeIn = ConfigPanelNames.heightIn(ConfigPanelNames.fillMaxWidth(modifierCompanion, 1.0F), 120, 0.0F, 2);
                        MeasurePolicy columnMeasurePolicy = compose.ColumnKt.columnMeasurePolicy(ConfigPanelNames.centerArrangement, contentAlignment, composer4.composer, 54);
                        int i11 = Long.hashCode(composer4.T);
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap3 = composer4.m();
                        Modifier modifierMaterialize2 = ConfigPanelNames.materialize(composer4.composer, modifierSizeIn);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = v2.g_2.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer4.composer, columnMeasurePolicy);
                        e1.t_2.v(v2.g_2.e, composer4.composer, compositionLocalMap3);
                        Integer compositeKeyHash = i11;
                        e1.t_2.v(v2.g_2.g, composer4.composer, compositeKeyHash);
                        e1.t_2.r(v2.g_2.h, composer4.composer);
                        e1.t_2.v(v2.g_2.d, composer4.composer, modifierMaterialize2);
                        ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer4.composer, 0, 63);
                        ConfigPanelNames.spacer(composer4.composer, ConfigPanelNames.height(modifierCompanion, 14));
                        // The value from k(g6.a) is cast to ConfigPanelTheme, so whatever that key
                        // provides must be of that type. The label takes style b.k and color a.s.
                        ProvidableCompositionLocal themeKey = g6.a;
                        TextStyle textStyle = ((ConfigPanelTheme) composer4.k(themeKey)).b.k;
                        TextKt.Text("正在加载配置…", null, ((ConfigPanelTheme) composer4.k(themeKey)).a.s, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer4.composer, 6, 0, 131066);
                        composer4.q(true);
                        composer4.q(false);
                    } else if (str3 != null) {
                        composer4.a0(1596439979);
                        Modifier modifierSizeIn2 = ConfigPanelNames.heightIn(ConfigPanelNames.fillMaxWidth(modifierCompanion, 1.0F), 120, 0.0F, 2);
                        MeasurePolicy columnMeasurePolicy2 = compose.ColumnKt.columnMeasurePolicy(ConfigPanelNames.centerArrangement, contentAlignment, composer4.composer, 54);
                        int i12 = Long.hashCode(composer4.T);
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap4 = composer4.m();
                        Modifier modifierMaterialize3 = ConfigPanelNames.materialize(composer4.composer, modifierSizeIn2);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = v2.g_2.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(v2.g_2.f, composer4.composer, columnMeasurePolicy2);
                        e1.t_2.v(v2.g_2.e, composer4.composer, compositionLocalMap4);
                        Integer compositeKeyHash = i12;
                        e1.t_2.v(v2.g_2.g, composer4.composer, compositeKeyHash);
                        e1.t_2.r(v2.g_2.h, composer4.composer);
                        e1.t_2.v(v2.g_2.d, composer4.composer, modifierMaterialize3);
                        // A 34-size error icon tinted with a.w sits 12 above the title, and the
                        // title and the message are 6 apart.
                        androidx.compose.ui.graphics.vector.ImageVector errorIcon = ConfigPanelNames.errorIcon();
                        ProvidableCompositionLocal themeKey = g6.a;
                        long iconTint = ((ConfigPanelTheme) composer4.k(themeKey)).a.w;
                        IconKt.Icon(errorIcon, null, ConfigPanelNames.size(modifierCompanion, 34), iconTint, composer4.composer, 432, 0);
                        ConfigPanelNames.spacer(composer4.composer, ConfigPanelNames.height(modifierCompanion, 12));
                        TextStyle titleStyle = ((ConfigPanelTheme) composer4.k(themeKey)).b.i;
                        TextKt.Text("获取配置失败", null, 0L, 0L, null, ConfigPanelNames.semiBold, null, 0L, null,
                                0L, 0, false, 0, 0, titleStyle, composer4.composer, 1572870, 0, 131006);
                        ConfigPanelNames.spacer(composer4.composer, ConfigPanelNames.height(modifierCompanion, 6));
                        TextStyle messageStyle = ((ConfigPanelTheme) composer4.k(themeKey)).b.l;
                        TextKt.Text(str3, null, ((ConfigPanelTheme) composer4.k(themeKey)).a.s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                messageStyle, composer4.composer, 0, 0, 131066);
                        composer4.q(true);
                        composer4.q(false);
                    } else {
                        // Project card: a column spaced 12 that holds the preview box, the name,
                        // the optional description and the tag column.
                        composer4.a0(1597782496);
                        MeasurePolicy columnMeasurePolicy3 = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(12), alignment, composer4.composer, 6);
                        int i13 = Long.hashCode(composer4.T);
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap5 = composer4.m();
                        Modifier modifierMaterialize4 = ConfigPanelNames.materialize(composer4.composer, modifierCompanion);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = v2.g_2.b;
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = v2.g_2.f;
                        e1.t_2.v(setMeasurePolicy, composer4.composer, columnMeasurePolicy3);
                        kotlin.jvm.functions.Function2 setCompositionLocalMap = v2.g_2.e;
                        e1.t_2.v(setCompositionLocalMap, composer4.composer, compositionLocalMap5);
                        Integer compositeKeyHash = i13;
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = v2.g_2.g;
                        e1.t_2.v(setCompositeKeyHash, composer4.composer, compositeKeyHash);
                        kotlin.jvm.functions.Function1 reconcileUpdater = v2.g_2.h;
                        e1.t_2.r(reconcileUpdater, composer4.composer);
                        kotlin.jvm.functions.Function2 setModifier = v2.g_2.d;
                        e1.t_2.v(setModifier, composer4.composer, modifierMaterialize4);
                        // The clip to RoundedCornerShape(10) comes before background in the chain.
                        // The G color therefore fills only the rounded 110-high area, which the
                        // bitmap or placeholder is also drawn into.
                        Modifier modifierClip = compose.BackgroundKt.background(ConfigPanelNames.clip(ConfigPanelNames.height(ConfigPanelNames.fillMaxWidth(modifierCompanion, 1.0F), 110), compose.RoundedCornerShapeKt.RoundedCornerShape(10)), ConfigPanelNames.colors(composer4.composer).G,
                                ConfigPanelNames.rectangleShape);
                        MeasurePolicy boxMeasurePolicy = ConfigPanelNames.boxMeasurePolicy(ConfigPanelNames.center, false);
                        int i14 = Long.hashCode(composer4.T);
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap6 = composer4.m();
                        Modifier modifierMaterialize5 = ConfigPanelNames.materialize(composer4.composer, modifierClip);
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(setMeasurePolicy, composer4.composer, boxMeasurePolicy);
                        e1.t_2.v(setCompositionLocalMap, composer4.composer, compositionLocalMap6);
                        // A single ConfigPanelNames.setHashAndReconcile call takes i14 together
                        // with the hash setter and reconcileUpdater; the outer column made those
                        // two calls separately.
                        ConfigPanelNames.setHashAndReconcile(i14, composer4.composer, setCompositeKeyHash, composer4.composer, reconcileUpdater);
                        e1.t_2.v(setModifier, composer4.composer, modifierMaterialize5);
                        // With no bitmap, a 32-size icon is drawn with a tint from compose.Color.copy(0.25F,
                        // ...). Each branch closes its own group.
                        if (bitmapResult == null) {
                            composer4.a0(-1983344502);
                            IconKt.Icon(ConfigPanelNames.imageIcon(), null, ConfigPanelNames.size(modifierCompanion, 32), compose.Color.copy(0.25F, ConfigPanelNames.colors(composer4.composer).s), composer4.composer, 432, 0);
                            composer4.q(false);
                        } else {
                            composer4.a0(-1982931272);
                            // The bitmap fills the 110-high box, scaled with
                            // ConfigPanelNames.fitScale.
                            compose.ImageKt.Image(bitmapResult, null, ConfigPanelNames.fillMaxSize, ConfigPanelNames.fitScale, composer4.composer, 25008);
                            composer4.q(false);
                        }
                        // Closes the preview box before the name text, so the name lays out in the
                        // card column below it.
                        composer4.q(true);
                        String name = templateProjectInfo.getName();
                        TextStyle titleStyle = ConfigPanelNames.typography(composer4.composer).i;
                        TextKt.Text(name, null, 0L, 0L, null, ConfigPanelNames.semiBold, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer4.composer, 1572864,
                                24960, 110526);
                        // isBlank hides an empty or whitespace-only description. The else branch
                        // still opens and closes its own a0 group.
                        if (!kotlin.text.StringsKt.isBlank(templateProjectInfo.getDescription())) {
                            composer4.a0(-252271903);
                            String description = templateProjectInfo.getDescription();
                            TextStyle descriptionStyle = ConfigPanelNames.typography(composer4.composer).l;
                            TextKt.Text(description, null, ConfigPanelNames.colors(composer4.composer).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle,
                                    composer4.composer, 0, 0, 131066);
                            composer4.q(false);
                        } else {
                            composer4.a0(-252001056);
                            composer4.q(false);
                        }
                        // f3 = 6 is both the spacing inside the tag column and the vertical
                        // spacing of the FlowRow; the horizontal spacing is 8.
                        float f3 = 6;
                        MeasurePolicy columnMeasurePolicy4 = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(f3), alignment, composer4.composer, 6);
                        int i15 = Long.hashCode(composer4.T);
                        androidx.compose.runtime.CompositionLocalMap compositionLocalMap7 = composer4.m();
                        Modifier modifierMaterialize6 = ConfigPanelNames.materialize(composer4.composer, modifierCompanion);
                        composer4.d0();
                        if (composer4.S) {
                            composer4.l(nodeConstructor);
                        } else {
                            composer4.n0();
                        }
                        e1.t_2.v(setMeasurePolicy, composer4.composer, columnMeasurePolicy4);
                        e1.t_2.v(setCompositionLocalMap, composer4.composer, compositionLocalMap7);
                        ConfigPanelNames.setHashAndReconcile(i15, composer4.composer, setCompositeKeyHash, composer4.composer, reconcileUpdater);
                        e1.t_2.v(setModifier, composer4.composer, modifierMaterialize6);
                        TextStyle labelStyle = ConfigPanelNames.typography(composer4.composer).n;
                        TextKt.Text("选择分类标签", null, ConfigPanelNames.colors(composer4.composer).a, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, labelStyle, composer4.composer, 6, 0, 131066);
                        // The tags come from FirmwareFilterContent(list, mutableState, 3), wrapped
                        // by ConfigPanelNames.rememberFlowContent under the key -999324249; list
                        // and mutableState are passed through as they are.
                        compose.FlowLayoutKt.FlowRow(null, compose.Arrangement.spacedBy(8), compose.Arrangement.spacedBy(f3), null, 0, 0,
                                ConfigPanelNames.rememberFlowContent(-999324249, new FirmwareFilterContent(list, mutableState, 3), composer4.composer), composer4.composer, 1573296, 57);
                        // Finishes this branch with ConfigPanelNames.end(composer4, true, true,
                        // false) in place of the explicit q calls the other two branches make.
                        ConfigPanelNames.end(composer4, true, true, false);
                    }
                } else {
                    composer4.U();
                }
                return unit;
            }
        }
    }
}
