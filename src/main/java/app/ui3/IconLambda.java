/*
 * Composable content for two shapes of captured data, selected by kind. Kind 0 emits a row node
 * transformed by a remembered graphics-layer block. It then composes the element's add button and,
 * after it, the element editor, building a remembered edit handler only when the secondary flag is
 * set. The generic fields subject, content, owner, label, primaryState and secondaryState hold
 * different types per kind, and invoke casts them back by kind, so each constructor must pair with
 * its own branch.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import compose.Updater;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import app.draw.SizeLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.SelectableChipColors;

/**
 * ButtonContentLambda creates the kind-0 shape on its centered path and remembers it as a
 * composable lambda.
 */
public final class IconLambda implements Function2 {

    // 0: element row with its editor, 1: chip content
    public final int kind;

    public final float size;

    /**
     * Kind 0: the element being edited. Kind 1: the chip colours.
     */
    public final Object subject;

    /**
     * Kind 0: the value passed as both addButton's and elementItem's fourth argument. Kind 1: a
     * composable lambda.
     */
    public final Object content;

    /**
     * Kind 0: the checked value given to addButton. Kind 1: enabled.
     */
    public final boolean primaryFlag;

    /**
     * Kind 0: the view model, which is also a change key for the handler. Kind 1: a TextStyle.
     */
    public final Object owner;

    public final Object label;

    /**
     * Kind 0: enabled, which gates the edit handler and is passed to elementItem. Kind 1:
     * selected.
     */
    public final boolean secondaryFlag;

    /**
     * Kind 0: the text style holder, captured by the handler. Kind 1: a spec object.
     */
    public final Object primaryState;

    /**
     * Kind 0: the shared state holder, captured by the handler. Kind 1: the padding values.
     */
    public final Object secondaryState;

    public IconLambda( float size, TemplateEditorElementItem element, Object modifier, boolean checked, ProjectEditorViewModel owner, String value, boolean enabled, StateHolder textStyle, StateHolder state) {
        this.kind = 0;
        this.size = size;
        this.subject = element;
        this.content = modifier;
        this.primaryFlag = checked;
        this.owner = owner;
        this.label = value;
        this.secondaryFlag = enabled;
        this.primaryState = textStyle;
        this.secondaryState = state;
    }

    public IconLambda( SelectableChipColors colors, boolean enabled, boolean selected, ComposableLambda content, TextStyle textStyle, Function2 label, float size, Object spec, PaddingValues paddingValues) {
        this.kind = 1;
        this.subject = colors;
        this.primaryFlag = enabled;
        this.secondaryFlag = selected;
        this.content = content;
        this.owner = textStyle;
        this.label = label;
        this.size = size;
        this.primaryState = spec;
        this.secondaryState = paddingValues;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                TemplateEditorElementItem element = (TemplateEditorElementItem)this.subject;
                ProjectEditorViewModel viewModel = (ProjectEditorViewModel)this.owner;
                String value = (String)this.label;
                StateHolder textStyle = (StateHolder)this.primaryState;
                StateHolder state = (StateHolder)this.secondaryState;
                Composer controller = (Composer)obj;
                int changedFlags = (Integer)obj2;
                // Skips the whole row when the flags allow it; skipToGroupEnd in the else branch
                // keeps the slots aligned.
                if (controller.shouldExecute((changedFlags & 0x3) != 2, changedFlags & 1)) {
                    float size = this.size;
                    boolean sizeChanged = controller.changed(size);
                    Object rememberedValue = controller.rememberedValue();
                    // The SizeLambda for size is rebuilt only when size changes, so the layer
                    // block stays the same object across recompositions.
                    if (sizeChanged || (rememberedValue == Composer.Companion.getEmpty())) {
                        rememberedValue = new SizeLambda(size, 3);
                        controller.updateRememberedValue(rememberedValue);
                    }
                    Modifier layerModifier = GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, (Function1)rememberedValue);
                    // The row lays out from the start edge and centres its children vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), controller, 48);
                    int keyHash = Long.hashCode(controller.getCompoundKeyHash());
                    CompositionLocalMap localMap = controller.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(controller, layerModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // A node is created only while inserting; otherwise the existing one is reused
                    // and its properties are reset below.
                    controller.startReusableNode();
                    if (controller.getInserting()) {
                        controller.createNode(constructor);
                    } else {
                        controller.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), controller, measurePolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), controller, localMap);
                    Integer hash = keyHash;
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), controller, hash);
                    Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), controller);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), controller, materialized);
                    Object modifier = this.content;
                    // The add button is emitted first, so it sits at the row's start, before the
                    // editor.
                    TemplateEditorKt.addButton(element, modifier, this.primaryFlag, size, null, null, controller, 0, 32);
                    boolean enabled = this.secondaryFlag;
                    Function3 handler;
                    // With editing off, no handler is remembered, and the empty replace group
                    // keeps the slot layout apart from the enabled case.
                    if (!enabled) {
                        controller.startReplaceGroup(753669370);
                        controller.endReplaceGroup();
                        handler = null;
                    } else {
                        controller.startReplaceGroup(753697178);
                        // The non-short-circuit | runs all four checks, so each value is recorded
                        // for the next comparison.
                        boolean changed = controller.changedInstance(viewModel) | controller.changed(value) | controller.changedInstance(textStyle) | controller.changedInstance(state);
                        Object dispatcher = controller.rememberedValue();
                        if (changed || (dispatcher == Composer.Companion.getEmpty())) {
                            // Builds HandleDispatcher variant 1, whereas ButtonContentLambda
                            // builds variant 0 with the same four captures.
                            dispatcher = new HandleDispatcher(viewModel, value, textStyle, state, 1);
                            controller.updateRememberedValue(dispatcher);
                        }
                        handler = (Function3)dispatcher;
                        controller.endReplaceGroup();
                    }
                    // Passes true in the fifth position, where SwitchRowContent passes false for
                    // the same call.
                    TemplateEditorKt.elementItem(viewModel, element, value, modifier, true, size, enabled, null, handler, false, "\u65e0", controller, 196614, 0, 0);
                    // Closes the row node after both children are emitted.
                    controller.endNode();
                } else {
                    controller.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                SelectableChipColors colors = (SelectableChipColors)this.subject;
                ComposableLambda content = (ComposableLambda)this.content;
                TextStyle textStyle = (TextStyle)this.owner;
                Function2 label = (Function2)this.label;
                Object spec = (Object)this.primaryState;
                PaddingValues paddingValues = (PaddingValues)this.secondaryState;
                Composer composer = (Composer)obj;
                int intValue = (Integer)obj2;
                if (composer.shouldExecute(((intValue & 3) != 2), (intValue & 1))) {
                    boolean enabled = this.primaryFlag;
                    boolean selected = this.secondaryFlag;
                    // Disabled wins over selected: enabled false picks the disabled colour even
                    // when selected is true. Otherwise selected chooses between the selected and
                    // plain colour. The same rule applies to label and icon colours.
                    // Kind 1 is material3's SelectableChip content (its Surface's lambda): the
                    // colours are SelectableChipColors' private fields (containerColor,
                    // disabledContainerColor, selectedContainerColor, ...), the motion specs
                    // MotionSchemeKt's internal value(MotionSchemeKeyTokens), and the chip body
                    // ChipKt's private ChipContent-7iukIwQ; no public path reaches them, and no
                    // file constructs this kind.
                    throw new IllegalStateException("IconLambda kind 1 is not written");
                } else {
                    // The skip path reads no captured field, so the casts above have no effect on
                    // it.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
