/*
 * Composable callbacks of four variants, selected by kind, held in one class that reuses six
 * untyped Object slots and two ints. Each constructor stores its arguments into the slots in its
 * own order, and invoke casts them back using the same mapping for that kind. Kind 0 draws a
 * scrolling editing form with a project section of two text fields and a canvas section. Kinds 1,
 * 2 and 3 each re-invoke a single composable (selectionList, SearchField or card) and pass the
 * saved ints as its flags.
 */
package app.editor;

import java.util.List;
import java.util.Set;

import app.components.SelectionComponents;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import composable.ActionFunction;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import app.ui7.ComposeComponentsKt;
import foundation.BorderStroke;
import foundation.ComposeHelpers;
import foundation.Foundation;
import graphics.FontSpec;
import layout.Arrangement;
import layout.ColumnLayout;
import layout.ColumnMeasurePolicy;
import layout.SizeModifiers;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import lazy.Unit;
import material.CardColors;
import material.CardElevation;
import material.MaterialComponents;
import material.TextFields;
import node.ComposeUiNodes;
import node.NodeAction;
import node.NodeApplier;
import node.NodeFactory;
import node.NodeSetter;
import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import scroll.ListState;
import ui.Alignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;

public final class ContentLambda implements Function2 {
    /**
     * Only the constructors set this, to 0, 1, 2 or 3; invoke branches on it, and kind 3 falls
     * into the default branch.
     */
    public final int kind;
    public final Object message;
    public final Object content;
    public final Object header;
    public final Object action;
    public final Object button;
    public final Object index;
    /**
     * In kind 0 these two ints are plain data handed to canvasSettings; in the other kinds they
     * are the saved flag words for the restarted call.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * Kind 0 stores the project name in message, its change callback in action, the description in
     * button, the canvas value in header, and the two canvas callbacks in index and content.
     */
    public ContentLambda(String str, Function2 onProjectChange, String str2, int i, int i2, String str3,
            Function2 onCanvasChange, Function1 onCanvasValueChange) {
        this.kind = 0;
        this.message = str;
        this.action = onProjectChange;
        this.button = str2;
        this.firstInt = i;
        this.secondInt = i2;
        this.header = str3;
        this.index = onCanvasChange;
        this.content = onCanvasValueChange;
    }

    /**
     * Kind 1 keeps the selectionList arguments in a different slot order than kind 0, so each case
     * in invoke must read the slots with its own constructor's mapping.
     */
    public ContentLambda(List list, Set set, Function1 function1, Action action, ListState listState, String str, int i,
            int i2) {
        this.kind = 1;
        this.button = list;
        this.header = set;
        this.content = function1;
        this.action = action;
        this.index = listState;
        this.message = str;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 2 holds androidx types: the FocusRequester goes in header, the modifier in action and
     * the Function0 in index.
     */
    public ContentLambda(String str, kotlin.jvm.functions.Function1 function1, FocusRequester focusManager,
            androidx.compose.ui.Modifier modifier, String str2, kotlin.jvm.functions.Function0 action, int i, int i2) {
        this.kind = 2;
        this.message = str;
        this.content = function1;
        this.header = focusManager;
        this.action = modifier;
        this.button = str2;
        this.index = action;
        this.firstInt = i;
        this.secondInt = i2;
    }

    /**
     * Kind 3 holds the card arguments; the modifier goes in message and the content lambda in
     * content.
     */
    public ContentLambda(Modifier modifier, FontSpec fontSpec, CardColors cardColors, CardElevation cardElevation,
            BorderStroke borderStroke, ActionFunction actionFunction, int i, int i2) {
        this.kind = 3;
        this.message = modifier;
        this.button = fontSpec;
        this.header = cardColors;
        this.action = cardElevation;
        this.index = borderStroke;
        this.content = actionFunction;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String projectName = (String) this.message;
                Function2 onProjectChange = (Function2) this.action;
                String projectDescription = (String) this.button;
                String canvasValue = (String) this.header;
                Function2 onCanvasChange = (Function2) this.index;
                Function1 onCanvasValueChange = (Function1) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body can be skipped only when the low two flag bits equal 2, meaning no
                // argument changed; bit 0 is passed to shouldExecute on its own.
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                NodeApplier applier = composer.applier;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The form fills the available width, then clamps it to between 360 and 520.
                    // It scrolls vertically with a scroll state that is remembered across
                    // recompositions.
                    Modifier formModifier = Foundation.verticalScroll(
                            SizeModifiers.widthIn(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 360, 520),
                            Foundation.rememberScrollState(composer), false, 14);
                    SpacedArrangement sectionSpacing = Arrangement.spacedBy(20);
                    HorizontalAlignment start = Alignment.START;
                    ColumnMeasurePolicy formPolicy = ColumnLayout.columnMeasurePolicy(sectionSpacing, start, composer, 6);
                    int formHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap formLocalMap = composer.currentCompositionLocalMap();
                    Modifier formMaterialized = ModifierFactory.materialize(composer, formModifier);
                    NodeFactory constructor = ComposeUiNodes.CONSTRUCTOR;
                    // Opens the form's layout node. On first composition (inserting) a node is
                    // built from the constructor; otherwise the existing node is reused. The
                    // setters that follow must come after this call, and every node opened this
                    // way must later be closed with composer.end(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY;
                    ComposerUtils.set(setMeasurePolicy, composer, formPolicy);
                    NodeSetter setLocalMap = ComposeUiNodes.SET_COMPOSITION_LOCAL_MAP;
                    ComposerUtils.set(setLocalMap, composer, formLocalMap);
                    Integer keyHash = formHashCode;
                    NodeSetter setKeyHash = ComposeUiNodes.SET_COMPOSITE_KEY_HASH;
                    ComposerUtils.set(setKeyHash, composer, keyHash);
                    NodeAction applyKeyHash = ComposeUiNodes.APPLY_COMPOSITE_KEY_HASH;
                    ComposerUtils.apply(applyKeyHash, composer);
                    NodeSetter setModifier = ComposeUiNodes.SET_MODIFIER;
                    ComposerUtils.set(setModifier, composer, formMaterialized);

                    // Project section
                    VerticalArrangement top = Arrangement.TOP;
                    // The project section is a plain column nested in the form; it holds the
                    // section header and the inner column of fields.
                    ColumnMeasurePolicy projectPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                    int projectHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap projectLocalMap = composer.currentCompositionLocalMap();
                    Modifier projectMaterialized = ModifierFactory.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, projectPolicy);
                    ComposerUtils.set(setLocalMap, composer, projectLocalMap);
                    ComposeHelpers.setCompositeKeyHash(projectHashCode, composer, setKeyHash, composer, applyKeyHash);
                    ComposerUtils.set(setModifier, composer, projectMaterialized);
                    SectionComponents.sectionHeader("\u9879\u76ee", null, composer, 6);
                    // The fields column sits inside the project column and spaces the two text
                    // fields 12 apart.
                    ColumnMeasurePolicy fieldsPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(12), start,
                            composer, 6);
                    int fieldsHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap fieldsLocalMap = composer.currentCompositionLocalMap();
                    Modifier fieldsMaterialized = ModifierFactory.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, fieldsPolicy);
                    ComposerUtils.set(setLocalMap, composer, fieldsLocalMap);
                    ComposeHelpers.setCompositeKeyHash(fieldsHashCode, composer, setKeyHash, composer, applyKeyHash);
                    ComposerUtils.set(setModifier, composer, fieldsMaterialized);
                    Modifier nameModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
                    // The name field's change callback captures onProjectChange and the current
                    // description, so it is rebuilt when either one changes. The single | makes
                    // both changed calls run, because the composer expects the same sequence of
                    // calls on every pass.
                    boolean nameChanged = composer.changed(onProjectChange) | composer.changed(projectDescription);
                    Object onNameChange = composer.rememberedValue();
                    ComposerEmpty empty = ComposerDefaults.EMPTY;
                    // rememberedValue returns EMPTY on the first composition, so a callback is
                    // created then even though nothing has changed.
                    if (nameChanged || onNameChange == empty) {
                        onNameChange = new TextChangeLambda(onProjectChange, projectDescription, 0);
                        composer.updateRememberedValue(onNameChange);
                    }
                    TextFields.outlinedTextField(projectName, (Function1) onNameChange, nameModifier, false, false, null,
                            EditorLabels.titleLabel, null, null, null, false, null, null, null, true, 0, 0, null, null,
                            composer, 1573248, 12582912, 8257464);
                    Modifier descriptionModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
                    // This mirrors the name field: the description callback captures the current
                    // name instead of the description, is keyed on it, and is built with 1 as its
                    // last argument where the name callback uses 0.
                    boolean descriptionChanged = composer.changed(onProjectChange) | composer.changed(projectName);
                    Object onDescriptionChange = composer.rememberedValue();
                    if (descriptionChanged || onDescriptionChange == empty) {
                        onDescriptionChange = new TextChangeLambda(onProjectChange, projectName, 1);
                        composer.updateRememberedValue(onDescriptionChange);
                    }
                    TextFields.outlinedTextField(projectDescription, (Function1) onDescriptionChange, descriptionModifier,
                            false, false, null, EditorLabels.descriptionLabel, null, null, null, false, null, null, null,
                            false, 0, 3, null, null, composer, 1573248, 805306368, 7864248);
                    // Closes the fields column and then the project column, the reverse of the
                    // order they were opened.
                    composer.end(true);
                    composer.end(true);

                    // Canvas section
                    ColumnMeasurePolicy canvasPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                    int canvasHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap canvasLocalMap = composer.currentCompositionLocalMap();
                    Modifier canvasMaterialized = ModifierFactory.materialize(composer, modifierCompanion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, canvasPolicy);
                    ComposerUtils.set(setLocalMap, composer, canvasLocalMap);
                    ComposeHelpers.setCompositeKeyHash(canvasHashCode, composer, setKeyHash, composer, applyKeyHash);
                    ComposerUtils.set(setModifier, composer, canvasMaterialized);
                    SectionComponents.sectionHeader("\u753b\u5e03", null, composer, 6);
                    // Here firstInt and secondInt are canvas data values, not flags; the flags
                    // argument is 0.
                    SectionComponents.canvasSettings(this.firstInt, this.secondInt, canvasValue, onCanvasChange,
                            onCanvasValueChange, composer, 0);
                    // Closes the canvas column and then the outer form column, which was opened
                    // first.
                    composer.end(true);
                    composer.end(true);
                } else {
                    // On a skipped pass the composer jumps past this group and keeps the nodes
                    // from the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Reads the slots with the kind 1 mapping: the list from button, the set from
                // header, and the callback from content.
                List list = (List) this.button;
                Set set = (Set) this.header;
                Function1 function1 = (Function1) this.content;
                Action action = (Action) this.action;
                ListState listState = (ListState) this.index;
                String str = (String) this.message;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Re-invokes selectionList with the saved flags. Setting bit 0 of firstInt first
                // makes the restarted call run its body; for example, a saved value of 0b110
                // becomes 0b111.
                SelectionComponents.selectionList(list, set, function1, action, listState, str, composer,
                        ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                // Kinds 1, 2 and 3 break out of the switch and share the Unit return at the end.
                break;
            }
            case 2: {
                String str = (String) this.message;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.content;
                FocusRequester focusManager = (FocusRequester) this.header;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.action;
                String str2 = (String) this.button;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.index;
                // Unlike the other kinds, the composer here is cast to the androidx runtime class,
                // so callers must pass that type for kind 2.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // This follows the same flag handling as kind 1: firstInt with bit 0 set, and
                // secondInt passed as is. It restarts ComposeComponents' SearchField (the first
                // commit's o3_2 there).
                ComposeComponentsKt.SearchField(str, function1, focusManager, modifier, str2, action, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                break;
            }
            default: {
                // This branch is reached for kind 3; the card arguments are read back with the
                // kind 3 slot mapping before the restart with the saved flags.
                Modifier modifier = (Modifier) this.message;
                FontSpec fontSpec = (FontSpec) this.button;
                CardColors cardColors = (CardColors) this.header;
                CardElevation cardElevation = (CardElevation) this.action;
                BorderStroke borderStroke = (BorderStroke) this.index;
                ActionFunction actionFunction = (ActionFunction) this.content;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MaterialComponents.card(modifier, fontSpec, cardColors, cardElevation, borderStroke, actionFunction,
                        composer, ComposerUtils.updateChangedFlags(this.firstInt | 1), this.secondInt);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
