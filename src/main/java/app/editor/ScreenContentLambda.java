/*
 * Composable content lambda whose kind, fixed by the constructor that was used, decides how the
 * five generic fields are cast and what is drawn. Kind 0 shows either a save button or a
 * more-options menu for a font summary. Kind 1 builds a layout node containing an outlined text
 * field and a button. Kind 2 forwards to y0.e3_2.m, and kind 3 renders
 * ScreenComposablesKt.CommunityItemCard. Kinds 0 and 1 keep their click callbacks in the
 * composer's remembered slots and rebuild them only when a captured input changes.
 */
package app.editor;

import app.activation.ProvisionController;
import app.activation.ProvisionState;
import app.compose.lambda.LambdaDispatcher;
import app.device.actions.OtaDialogs;
import app.device.actions.ProvisionValueCallback;
import kotlin.jvm.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.ui.StateUpdateLambda;
import app.ui9.ScreenComposablesKt;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import template.TemplateProjectInfo;
import y0.e6_2;
import y0.g6;
import java.util.List;

public final class ScreenContentLambda implements Function2 {
    /**
     * Always 0 to 3, as set by the constructor. invoke sends any value other than 0, 1 or 2 to the
     * CommunityItemCard branch.
     */
    public final int kind;
    /**
     * Passed through to each branch's composable, except in kind 0, where it only chooses between
     * SaveFontButton (true) and FontMoreMenu (false).
     */
    public final boolean enabled;
    /**
     * Kind 0 passes its negation to SaveFontButton, while kinds 1, 2 and 3 pass it unchanged.
     */
    public final boolean showDivider;

    /**
     * Generic slots whose meaning depends on kind. Each constructor must fill them with the types
     * its branch casts, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke(Object comp , Object flags ) {
        switch (this.kind) {
            case 0:
        TemplateEditorUserFontSummary summary = (TemplateEditorUserFontSummary)this.first;
        Function1 onSelect = (Function1) this.second;
        Function1 onEdit = (Function1)this.third;
        Function1 onCopy =(Function1) this.fourth;
        Function1 onDelete = (Function1)this.fifth;
        Composer composer = (Composer)comp;
        Integer dirty1 = (Integer) flags;
        // Content is emitted only when composer.shouldExecute accepts bit 0 of the flags together with the
        // test that the low two bits are not 2. Otherwise composer.skipToGroupEnd() runs and nothing is drawn.
        if (composer.shouldExecute((dirty1 & 3) != 2, (dirty1 & 1))) {
            if (this.enabled) {
                // Each branch opens with its own startReplaceGroup key and calls endReplaceGroup() before leaving. A new
                // branch needs the same pair.
                composer.startReplaceGroup(806543949);
                // The checks are combined with | rather than ||, so changedInstance(summary) still
                // runs even when changed(onSelect) already reports a change.
                boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(summary);
                Object onSelectFont = composer.rememberedValue();
                // A new StringCallbackAction is remembered when onSelect or summary changed or the
                // slot holds e1.n_2.a. Otherwise the earlier object is reused.
                if (selectChanged || onSelectFont == e1.n_2.a) {
                    // The third argument ties each callback to its action: select 0, edit 1, copy
                    // 2 and delete 3.
                    onSelectFont = new StringCallbackAction(onSelect, summary, 0);
                    composer.updateRememberedValue(onSelectFont);
                }
                // Example: when showDivider is false, SaveFontButton receives true as its second
                // argument.
                EditorComponents.SaveFontButton(summary.getName(), !this.showDivider,
                        (Function0) onSelectFont, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(806952622);
                boolean editChanged = composer.changed(onEdit) | composer.changedInstance(summary);
                // The edit, copy and delete callbacks each read the next remembered slot in turn.
                // Keep this order so every composition pairs each slot with the same action.
                Object onEditFont = composer.rememberedValue();
                if (editChanged || onEditFont == e1.n_2.a) {
                    onEditFont = new StringCallbackAction(onEdit, summary, 1);
                    composer.updateRememberedValue(onEditFont);
                }
                boolean copyChanged = composer.changed(onCopy) | composer.changedInstance(summary);
                Object onCopyFont = composer.rememberedValue();
                if (copyChanged || onCopyFont == e1.n_2.a) {
                    onCopyFont = new StringCallbackAction(onCopy, summary, 2);
                    composer.updateRememberedValue(onCopyFont);
                }
                boolean deleteChanged = composer.changed(onDelete) | composer.changedInstance(summary);
                Object onDeleteFont = composer.rememberedValue();
                if (deleteChanged || onDeleteFont == e1.n_2.a) {
                    onDeleteFont = new StringCallbackAction(onDelete, summary, 3);
                    composer.updateRememberedValue(onDeleteFont);
                }
                EditorComponents.FontMoreMenu(summary, (Function0) onEditFont, (Function0) onCopyFont,
                        (Function0) onDeleteFont, composer, 0);
                composer.endReplaceGroup();
            }

        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;


            case 1:

        // Kind 1 reads state from first and the controller from second, matching its constructor.
        ProvisionState state = (ProvisionState) this.first;
        ProvisionController provisionController = (ProvisionController) this.second;
        // The constructor declares third, fourth and fifth as MutableState, but fourth and fifth are
        // cast to State here. Those two arguments must therefore also be State.
        MutableState stringFactory = (MutableState) this.third;
        State actionModel = (State) this.fourth;
        State configState = (State) this.fifth;

        Composer composer2 = (Composer) comp;
        Integer dirty = (Integer) flags;

        if (composer2.shouldExecute((dirty & 3) != 2, (dirty & 1))) {
            MeasurePolicy measurePolicy = w.t_2.a(w.i_2.g(12), u1.b_2.m, composer2, 6);
            int compositeKeyHash = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();

            Modifier modifier$iv = u1.a_2.c(composer2, u1.n_2.a);

            ComposeUiNode.Companion.getClass();
            Function0 buttonColors = v2.g_2.b;
            // Keep the steps from startReusableNode through the e1.t_2.v calls in this order, and keep endNode() as
            // the last call of the branch.
            composer2.startReusableNode();
            // When composer2.getInserting is set, buttonColors is passed to createNode. Otherwise useNode runs instead.
            if (composer2.getInserting()) {
                composer2.createNode(buttonColors);
            } else {
                    composer2.useNode();
                }


            e1.t_2.v(v2.g_2.f, composer2, measurePolicy);
            e1.t_2.v(v2.g_2.e, composer2, localMap);
            e1.t_2.v(v2.g_2.g, composer2, compositeKeyHash);

            e1.t_2.r(v2.g_2.h, composer2);
            e1.t_2.v(v2.g_2.d, composer2, modifier$iv);
            // The field shows actionModel's current value. A non-String value there throws at this
            // cast.
            String text = (String) actionModel.getValue();
            Modifier fillMaxWidth = w.y1_2.c(u1.n_2.a, 1.0F);
            // true only when configState currently holds a non-null String.
            boolean configPresent = (String) configState.getValue() != null;
            KeyboardOptions keyboardOptions = compose.KeyboardOptions.create(4, 0, 123);


            boolean provisionChanged = composer2.changedInstance(state);
            Object it = composer2.rememberedValue();
            // The value-change callback depends only on state. A new ProvisionValueCallback(0,
            // state) is created when changedInstance(state) reports a change or the slot holds
            // e1.n_2.a.
            if (provisionChanged || it == e1.n_2.a) {
                it = new ProvisionValueCallback(0, state);
                composer2.updateRememberedValue(it);
            }
            // Cast to Kotlin's Function1 rather than the app.functions.Function1 imported for the
            // other kinds.
            kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) it;
            
            ComposableLambda arg = o1.l_2.d(
                    310097401, new LambdaDispatcher(22, configState), composer2);
            // this.enabled goes to the text field here, while showDivider goes to the button call
            // below.
            compose.OutlinedTextFieldKt.OutlinedTextField(text, onClick, fillMaxWidth, this.enabled, false, null, OtaDialogs.DismissButtonContent, null, null,
                    arg, configPresent, null, keyboardOptions, null, true, 0, 0, null,
                    null, composer2, 1573248, 12779904, 8212400);

            
            Modifier fillMaxWidth2 = w.y1_2.c(u1.n_2.a, 1.0F);
            PaddingValues defaultTextStyle = y0.o0_2.a;
            long primaryColor = ((e6_2) composer2.consume(g6.a)).a.c;
            long secondaryColor = ((e6_2) composer2.consume(g6.a)).a.d;
            ButtonColors colors = y0.o0_2.a(primaryColor, secondaryColor, 0L, 0L, composer2, 12);
            boolean controllerChanged = composer2.changedInstance(provisionController);
            boolean stringChanged = composer2.changed(stringFactory);
            boolean actionChanged = composer2.changed(actionModel);
            boolean stateChanged = composer2.changedInstance(state);
            Object onLabelChange = composer2.rememberedValue();
            // All four checks run because | does not short-circuit. Any change, or e1.n_2.a in the
            // slot, builds a new StateUpdateLambda.
            if (controllerChanged || stringChanged || actionChanged || stateChanged || onLabelChange == e1.n_2.a) {
                // The constructor takes controller, state, stringFactory and actionModel, which is
                // a different order from the checks above.
                onLabelChange = new StateUpdateLambda(provisionController, state , stringFactory , actionModel );

                composer2.updateRememberedValue(onLabelChange);
            }

            Function0 onConfirm = (Function0) onLabelChange;

            boolean showDivider = this.showDivider;
            y0.o1_2.b(onConfirm, fillMaxWidth2, showDivider, null, colors, null, null, null, OtaDialogs.ItemRowContent, composer2, 805306416, 488);
            composer2.endNode();

        } else {

            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;



                case 2:
                    // Kind 2 maps first to value, second to modifier, third to action, fourth to
                    // placeholder and fifth to fieldStyle.
                    String value = (String) this.first;
                    Modifier modifier = (Modifier) this.second;
                    Function0 action = (Function0) this.third;
                    String placeholder = (String) this.fourth;
                    Object fieldStyle = (Object) this.fifth;

                    Composer composer3 = (Composer) comp;
                    int $dirty = e1.t_2.x(1);

                    // The constructor's flags argument is not kept, so the last value passed comes
                    // only from e1.t_2.x(1).
                    y0.e3_2.m(value, modifier, this.enabled, this.showDivider, action, placeholder, fieldStyle, composer3, $dirty);

                    return Unit.INSTANCE;
                default:
                    TemplateProjectInfo templateProjectInfo = (TemplateProjectInfo) this.first;
                    // Kind 3 reads the callback from second and the list from third, as its
                    // constructor stores them.
                    Function1 function1 = (Function1) this.second;
                    List list = (List) this.third;
                    String currentUser = (String) this.fourth;
                    Function0 function0 = (Function0) this.fifth;

                    Composer composer4 = (Composer) comp;
                    int $dirty74 = e1.t_2.x(196609);
                    // The argument order differs from the field order: list comes before enabled,
                    // and function0 comes before function1.
                    ScreenComposablesKt.CommunityItemCard(templateProjectInfo, list, this.enabled, currentUser, this.showDivider, function0, function1, composer4, $dirty74);

                    return Unit.INSTANCE;
            }
            }


    /**
     * Kind 0: summary goes to first, and the four callbacks fill second to fifth in select, edit,
     * copy, delete order.
     */
    public ScreenContentLambda(boolean enabled, TemplateEditorUserFontSummary summary, boolean showDivider, Function1 onSelect, Function1 onEdit, Function1 onCopy, Function1 onDelete) {
        this.kind =0;
        this.enabled = enabled;
        this.first = summary;
        this.showDivider = showDivider;
        this.second = onSelect;
        this.third = onEdit;
        this.fourth = onCopy;
        this.fifth = onDelete;

    }


    /**
     * Kind 1: state, controller, stringFactory, actionModel and configState fill first to fifth in
     * that order.
     */
    public ScreenContentLambda(ProvisionState state, boolean enabled, ProvisionController provisionController, MutableState stringFactory, State actionModel, boolean showDivider, State configState) {
        this.kind =1;
        this.enabled = enabled;
        this.first = state;
        this.second = provisionController;
        this.third = stringFactory;
        this.fourth = actionModel;
        this.fifth = configState;
        this.showDivider = showDivider;

    }
    /**
     * Kind 2: value, modifier, action, placeholder and fieldStyle fill first to fifth. flags is
     * not stored.
     */
    public ScreenContentLambda(String value, Modifier modifier, boolean enabled, boolean show, Function0 action, String placeholder, Object fieldStyle, int flags) {
        this.kind =2;
        this.first = value;
        this.second = modifier;
        this.enabled = enabled;
        this.showDivider = show;
        this.third = action;
        this.fourth = placeholder;
        this.fifth = fieldStyle;

    }

    /**
     * Kind 3: list goes to third and function1 to second, so the slots do not follow the parameter
     * order. flags is not stored.
     */
    public ScreenContentLambda(TemplateProjectInfo templateProjectInfo, List list, boolean enabled, String currentUser, boolean show, Function0 action, Function1 function1, int flags) {
        this.kind =3;
        this.first = templateProjectInfo;
        this.third = list;
        this.enabled = enabled;
        this.fourth = currentUser;
        this.showDivider = show;
        this.fifth = action;
        this.second = function1;

    }



}
