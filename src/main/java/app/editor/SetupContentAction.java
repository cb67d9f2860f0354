/*
 * Packs four different composable calls into one function that takes a Composer and an Integer,
 * chosen by a kind that each constructor fixes. Ten generic Object slots, a callback and a boolean
 * hold the arguments, and invoke casts them back to the types each branch needs. Kind 0 forwards
 * to PreviewPanelKt.ShowPreviewCard, kind 2 to ClockScreens.TimeSettingsSection, and kind 3 to
 * v1.p_2.e. Kind 1 builds a form inline: a column holding a localized notice, an optional block
 * for non-empty setup text, a first row, a localized title, an input with error state, and a
 * second row using dismissAction and activateAction.
 */
package app.editor;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.activation.ProvisionController;
import app.activation.ProvisionState;
import app.events.CommandSessionBase;
import app.i18n.StringResources;
import app.input.StatePairCallback;
import app.ota.BaseOtaSetupState;
import app.setup.SetupLambdas;
import app.setup.StateAction;
import app.ui.ComposeSlotContent;
import app.ui.ProjectContent;
import app.ui.loadShaderToy;
import app.update.ConnectionType;
import app.update.StateFlowHolder;
import ui.clock.ClockScreens;
import y0.bd;
import y0.j8_2;

public final class SetupContentAction implements Function2 {
    public final int kind;

    /**
     * Slot meanings depend on kind. Each constructor writes the slots in its own order, and
     * invoke's casts for that kind must mirror that order exactly or a ClassCastException follows.
     */
    public final Object primary;

    public final Object secondary;

    public final Object detail;

    /**
     * Typed as kotlin.Function so it can carry a Function0 for kinds 0 to 2 and a Function1 for
     * kind 3.
     */
    public final Function callback;

    /**
     * Forwarded as a boolean argument in kinds 0, 2 and 3. In kind 1 it gates the second control,
     * together with non-empty setup text.
     */
    public final boolean flag;

    public final Object extra;

    public final Object option;

    public final Object handler;

    public final Object label;

    public final Object trailing;

    /**
     * Kind 1 form constructor. It stores the setup state, the MutableState holders and the
     * provision controller that the inline form reads and writes; str becomes deviceText for the
     * activate action.
     */
    public SetupContentAction(BaseOtaSetupState baseOtaSetupState, MutableState inputState, MutableState errorState, Function0 action, boolean enabled, MutableState busyState, MutableState toggleState, ProvisionController provisionController, String str, MutableState dismissState) {
        this.kind = 1;
        this.primary = baseOtaSetupState;
        this.secondary = inputState;
        this.detail = errorState;
        this.callback = action;
        this.flag = enabled;
        this.extra = busyState;
        this.option = toggleState;
        this.handler = provisionController;
        this.label = str;
        this.trailing = dismissState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function callback = this.callback;
        Object handler = this.handler;
        Object option = this.option;
        Object extra = this.extra;
        Object detail = this.detail;
        Object label = this.label;
        Object secondary = this.secondary;
        Object trailing = this.trailing;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                ProjectEditorViewModel projectEditorViewModel = (ProjectEditorViewModel) primary;
                StateFlowHolder stateFlowHolder = (StateFlowHolder) secondary;
                String firstText = (String) label;
                String secondText = (String) detail;
                ConnectionType connectionType = (ConnectionType) option;
                String thirdText = (String) extra;
                CommandSessionBase commandSessionBase = (CommandSessionBase) handler;
                Function0 action = (Function0) callback;
                Modifier modifier = (Modifier) trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed and discarded; the flags come from e1.t_2.x with
                // a fixed argument instead.
                changed = e1.t_2.x(1);
                PreviewPanelKt.ShowPreviewCard(projectEditorViewModel, stateFlowHolder, firstText, secondText, this.flag, connectionType, thirdText, commandSessionBase, action, modifier, composer, changed, 0);
                return unit;
            }
            case 1: {
                BaseOtaSetupState baseOtaSetupState = (BaseOtaSetupState) primary;
                MutableState inputState = (MutableState) secondary;
                MutableState errorState = (MutableState) detail;
                Function0 action = (Function0) callback;
                MutableState busyState = (MutableState) extra;
                MutableState toggleState = (MutableState) option;
                ProvisionController provisionController = (ProvisionController) handler;
                String deviceText = (String) label;
                MutableState dismissState = (MutableState) trailing;
                Composer composer = (Composer) obj;
                // Unboxing here throws if the second argument is null.
                int changedFlags = (Integer) obj2;
                // The low two bits of the caller's flags decide whether to compose, and a value of
                // 2 in them allows skipping. Flags 2 give shouldCompose false and forceFlag 0;
                // flags 0 or 3 give shouldCompose true.
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                Applier applier = composer.getApplier();
                // When composer.R returns false, the whole form is skipped and only composer.skipToGroupEnd()
                // runs.
                if (composer.shouldExecute(shouldCompose, forceFlag)) {
                    // gap (8) feeds the column's arrangement and the notice's modifier; spacing
                    // (12) feeds the arrangements of both rows.
                    float gap = 8;
                    MeasurePolicy columnPolicy = w.t_2.a(w.i_2.g(gap), u1.b_2.m, composer, 6);
                    int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier baseModifier = u1.n_2.a;
                    Modifier columnModifier = u1.a_2.c(composer, baseModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = v2.g_2.b;
                    // Opens the outer column node. On first composition a node is created with
                    // nodeFactory, and on recomposition the existing one is reused. It stays open
                    // until the final endNode, so everything emitted before then becomes its
                    // child.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = v2.g_2.f;
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy);
                    Function2 setLocals = v2.g_2.e;
                    e1.t_2.v(setLocals, composer, columnLocals);
                    Integer columnHashValue = columnHash;
                    Function2 setHash = v2.g_2.g;
                    e1.t_2.v(setHash, composer, columnHashValue);
                    Function1 setReuse = v2.g_2.h;
                    e1.t_2.r(setReuse, composer);
                    Function2 setModifier = v2.g_2.d;
                    e1.t_2.v(setModifier, composer, columnModifier);
                    String notice = StringResources.localized("\u56fa\u4ef6\u5347\u7ea7\u8bf7\u54a8\u8be2\u5ba2\u670d\u540e\u64cd\u4f5c\uff0c\u66f4\u6362\u56fa\u4ef6\u9700\u8981\u6536\u8d39\u624d\u80fd\u6fc0\u6d3b\u4f7f\u7528",
                            new Object[0], composer);
                    TextStyle noticeStyle = y0.o1_2.J(composer).n;
                    bd.b(notice, w.c_2.B(w.y1_2.c(baseModifier, 1.0f), gap, 0.0f, 2), y0.o1_2.H(composer).A, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, noticeStyle, composer, 48, 0, 131064);
                    // The block is emitted only for non-empty setup text. Each branch gets its own
                    // replace group with a distinct key, so the slot positions of the remembered
                    // values further down line up whether or not the block was shown.
                    if (baseOtaSetupState.text.length() > 0) {
                        composer.startReplaceGroup(798868182);
                        y0.o1_2.d(w.y1_2.c(baseModifier, 1.0f), null, null, null, null,
                                o1.l_2.d(95307314, new ComposeSlotContent(14, baseOtaSetupState), composer), composer, 196614, 30);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(799557219);
                        composer.endReplaceGroup();
                    }
                    float spacing = 12;
                    Arrangement.HorizontalOrVertical rowArrangement = w.i_2.g(spacing);
                    Alignment.Vertical centerVertically = u1.b_2.j;
                    MeasurePolicy rowPolicy = w.t1_2.a(rowArrangement, centerVertically, composer, 6);
                    int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = u1.a_2.c(composer, baseModifier);
                    // Opens the first row inside the column. The endNode right after the second
                    // control closes it, so both controls are its children and the title that
                    // follows is not.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    e1.t_2.v(setMeasurePolicy, composer, rowPolicy);
                    e1.t_2.v(setLocals, composer, rowLocals);
                    p.p1_2.v(rowHash, composer, setHash, composer, setReuse);
                    e1.t_2.v(setModifier, composer, rowModifier);
                    // The first control is enabled only while busyState holds false. action is
                    // passed directly and is not remembered.
                    boolean firstEnabled = !(Boolean) busyState.getValue();
                    w.w1_2 rowScope = w.w1_2.INSTANCE;
                    Modifier firstModifier = rowScope.a(baseModifier, true);
                    PaddingValues defaultPadding = y0.o0_2.a;
                    y0.o1_2.b(action, firstModifier, firstEnabled, null, y0.o0_2.a(y0.o1_2.H(composer).h, y0.o1_2.H(composer).i, 0L, 0L, composer, 12),
                            null, null, null, SetupLambdas.primaryButtonContent, composer, 805306368, 488);
                    // The second control needs both the flag and non-empty setup text, so flag
                    // true with empty text gives false.
                    boolean secondEnabled = this.flag && baseOtaSetupState.text.length() > 0;
                    Modifier secondModifier = rowScope.a(baseModifier, true);
                    ButtonColors secondColors = y0.o0_2.a(y0.o1_2.H(composer).l, y0.o1_2.H(composer).m, 0L, 0L, composer, 12);
                    // composer.rememberedValue() returns the stored slot. The action is created and stored with
                    // k0 only when that slot equals the empty marker, so one instance is reused
                    // afterwards. No key is compared.
                    Object toggleAction = composer.rememberedValue();
                    // All four remember checks below compare the stored slot against this same
                    // emptyValue.
                    Object emptyValue = e1.n_2.a;
                    // Because the stored slot is never replaced, a different toggleState passed on
                    // a later recomposition is not picked up; the first one stays captured.
                    if (toggleAction == emptyValue) {
                        toggleAction = new h0.u_2(toggleState, 29);
                        composer.updateRememberedValue(toggleAction);
                    }
                    y0.o1_2.b((Function0) toggleAction, secondModifier, secondEnabled, null, secondColors, null, null, null, SetupLambdas.secondaryButtonContent, composer, 805306374, 488);
                    // Closes the first row. Moving this call would change which of the following
                    // elements are nested in it.
                    composer.endNode();
                    String title = StringResources.localized("\u6fc0\u6d3b\u8bbe\u5907", new Object[0], composer);
                    TextStyle titleStyle = y0.o1_2.J(composer).h;
                    bd.b(title, null, 0L, 0L, null, k3.y_2.i, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                            131006);
                    String inputValue = (String) inputState.getValue();
                    // Any non-null value in errorState marks the input as in error, including an
                    // empty string.
                    boolean hasError = (String) errorState.getValue() != null;
                    Modifier fieldModifier = w.y1_2.c(baseModifier, 1.0f);
                    KeyboardOptions keyboardOptions = compose.KeyboardOptions.create(2, 0, 123);
                    // The non-short-circuit | makes both changed calls run on every pass.
                    // Composer.changed uses a slot each time, so || could skip one and shift the
                    // slots that follow. The callback is rebuilt when either state object changes
                    // or the slot is still empty.
                    boolean statesChanged = composer.changed(inputState) | composer.changed(errorState);
                    Object valueChange = composer.rememberedValue();
                    if (statesChanged || valueChange == emptyValue) {
                        valueChange = new StatePairCallback(3, inputState, errorState);
                        composer.updateRememberedValue(valueChange);
                    }
                    Function1 onValueChange = (Function1) valueChange;
                    ComposableLambda errorIcon = o1.l_2.d(1261929240, new ProjectContent(errorState, 28), composer);
                    j8_2.a(inputValue, onValueChange, fieldModifier, false, false, null, SetupLambdas.inputLabel, null, null, errorIcon, hasError, null, keyboardOptions, null,
                            false, 0, 0, null, null, composer, 1573248, 196992, 8343480);
                    MeasurePolicy buttonRowPolicy = w.t1_2.a(w.i_2.g(spacing), centerVertically, composer, 6);
                    int buttonRowHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowModifier = u1.a_2.c(composer, baseModifier);
                    // Opens the second row as another child of the column, placed after the title
                    // and the input.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    e1.t_2.v(setMeasurePolicy, composer, buttonRowPolicy);
                    e1.t_2.v(setLocals, composer, buttonRowLocals);
                    p.p1_2.v(buttonRowHash, composer, setHash, composer, setReuse);
                    e1.t_2.v(setModifier, composer, buttonRowModifier);
                    // Remembered without keys, like the toggle action, so the first dismissState
                    // is kept for the life of this slot.
                    Object dismissAction = composer.rememberedValue();
                    if (dismissAction == emptyValue) {
                        dismissAction = new StateAction(dismissState, 1);
                        composer.updateRememberedValue(dismissAction);
                    }
                    y0.o1_2.q((Function0) dismissAction, rowScope.a(baseModifier, true), false, null, null, null, null, SetupLambdas.dismissButtonContent, composer, 805306374,
                            508);
                    // Five checks, again joined with | so that every one runs. changedInstance
                    // compares the controller by identity, while changed compares the states and
                    // deviceText; any difference rebuilds the activate action around the new
                    // values.
                    boolean inputsChanged = composer.changedInstance(provisionController) | composer.changed(busyState) | composer.changed(inputState) | composer.changed(errorState) | composer.changed(deviceText);
                    Object activateAction = composer.rememberedValue();
                    if (inputsChanged || activateAction == emptyValue) {
                        // The new action is stored before it is used, so rememberedValue returns
                        // this same instance on the next pass unless an input changes.
                        loadShaderToy loadshadertoy = new loadShaderToy(provisionController, deviceText, busyState, inputState, errorState);
                        composer.updateRememberedValue(loadshadertoy);
                        activateAction = loadshadertoy;
                    }
                    y0.o1_2.b((Function0) activateAction, rowScope.a(baseModifier, true), false, null,
                            y0.o0_2.a(y0.o1_2.H(composer).c, y0.o1_2.H(composer).d, 0L, 0L, composer, 12), null, null, null,
                            SetupLambdas.activateButtonContent, composer, 805306368, 492);
                    // The first endNode closes the second row and the next closes the outer
                    // column, matching the two startReusableNode calls still open.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skipping leaves the previously emitted form and its remembered slots
                    // untouched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ProvisionState provisionState = (ProvisionState) primary;
                ProvisionController provisionController = (ProvisionController) secondary;
                BaseOtaSetupState baseOtaSetupState = (BaseOtaSetupState) extra;
                Function0 action = (Function0) callback;
                Function0 secondAction = (Function0) option;
                Function4 function4 = (Function4) handler;
                String firstText = (String) label;
                String secondText = (String) detail;
                Function1 function1 = (Function1) trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same pattern as kind 0: the caller's Integer is ignored, and fixed flags go to
                // TimeSettingsSection with this.flag as its ninth argument.
                changed = e1.t_2.x(1);
                ClockScreens.TimeSettingsSection(provisionState, provisionController, baseOtaSetupState, action, secondAction, function4, firstText, secondText, this.flag, function1, composer, changed, 0);
                return unit;
            }
            default: {
                GridCells gridState = (GridCells) primary;
                Modifier modifier = (Modifier) trailing;
                LazyGridState gridCells = (LazyGridState) secondary;
                PaddingValues contentPadding = (PaddingValues) label;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) detail;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) extra;
                FlingBehavior flingBehavior = (FlingBehavior) option;
                OverscrollEffect overscroll = (OverscrollEffect) handler;
                Function1 content = (Function1) callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This default branch serves kind 3. this.flag is passed as the eighth argument to
                // v1.p_2.e, and the flags come from a fixed constant.
                changed = e1.t_2.x(1769473);
                v1.p_2.e(gridState, modifier, gridCells, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, this.flag, overscroll, content, composer, changed);
                return unit;
            }
        }
    }

    /**
     * Kind 2. All arguments are passed straight to ClockScreens.TimeSettingsSection, in a different
     * order from the slots they occupy.
     */
    public SetupContentAction(ProvisionState provisionState, ProvisionController provisionController, BaseOtaSetupState baseOtaSetupState, Function0 action, Function0 secondAction, Function4 function4, String firstText, String secondText, boolean enabled, Function1 function1, int i) {
        this.kind = 2;
        this.primary = provisionState;
        this.secondary = provisionController;
        this.extra = baseOtaSetupState;
        this.callback = action;
        this.option = secondAction;
        this.handler = function4;
        this.label = firstText;
        this.detail = secondText;
        this.flag = enabled;
        this.trailing = function1;
    }

    /**
     * Kind 0 constructor. The arguments are stored for a direct hand-off to
     * PreviewPanelKt.ShowPreviewCard, which receives them in this same order with this.flag fifth.
     */
    public SetupContentAction(ProjectEditorViewModel projectEditorViewModel, StateFlowHolder stateFlowHolder, String firstText, String secondText, boolean enabled, ConnectionType connectionType, String thirdText, CommandSessionBase commandSessionBase, Function0 action, Modifier modifier, int i) {
        this.kind = 0;
        this.primary = projectEditorViewModel;
        this.secondary = stateFlowHolder;
        this.label = firstText;
        this.detail = secondText;
        this.flag = enabled;
        this.option = connectionType;
        this.extra = thirdText;
        this.handler = commandSessionBase;
        this.callback = action;
        this.trailing = modifier;
    }

    /**
     * Kind 3 constructor, read by invoke's default branch. The slot order here must match that
     * branch's casts, with contentPadding held in label and overscroll in handler.
     */
    public SetupContentAction(GridCells gridState, Modifier modifier, LazyGridState gridCells, PaddingValues contentPadding, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean enabled, OverscrollEffect overscroll, Function1 content, int i) {
        this.kind = 3;
        this.primary = gridState;
        this.trailing = modifier;
        this.secondary = gridCells;
        this.label = contentPadding;
        this.detail = verticalArrangement;
        this.extra = horizontalArrangement;
        this.option = flingBehavior;
        this.flag = enabled;
        this.handler = overscroll;
        this.callback = content;
    }
}
