package app.ui3;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocalMap;

import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import app.layout.Arrangement;
import app.layout.PaddingValues;
import app.layout.RowMeasurePolicies;
import app.layout.RowMeasurePolicy;
import app.layout.SwitchSpec;

import app.ui.Alignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;

import app.graphics.BitmapResults;
import app.node.ButtonColors;
import app.node.ColorTokenHolder;
import app.node.ColorTokens;
import app.draw.SizeLambda;
import app.lambda.ComposableLambda;
import app.animation.SizeSpec;
import app.motion.MotionKey;
import app.project.TextStyle;

import app.material.ComposeForms;
import app.ble.connection.DividerKt;
import app.ble.connection.FlowChipHelper;

/**
 * One class holds two composable bodies, selected by kind. The shared fields hold different types
 * per kind, so each branch casts them back to what its constructor stored.
 */
public final class IconLambda implements Function2 {

    // 0: element row with its editor, 1: chip content
    public final int kind;

    public final float size;

    public final Object subject;

    public final Object content;

    public final boolean primaryFlag;

    public final Object owner;

    public final Object label;

    public final boolean secondaryFlag;

    public final Object primaryState;

    public final Object secondaryState;

    /**
     * Kind 0 stores element in subject, modifier in content, checked in primaryFlag, value in
     * label and enabled in secondaryFlag.
     */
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

    /**
     * Kind 1 stores colors in subject, textStyle in owner, spec in primaryState and paddingValues
     * in secondaryState.
     */
    public IconLambda( ComposeForms colors, boolean enabled, boolean selected, ComposableLambda content, TextStyle textStyle, Function2 label, float size, SwitchSpec spec, PaddingValues paddingValues) {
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
        // kind is fixed by the constructor to 0 or 1, so each branch's casts match the stored
        // types. Any other value takes the chip branch.
        switch (this.kind) {
            case 0: {
                TemplateEditorElementItem element = (TemplateEditorElementItem)this.subject;
                ProjectEditorViewModel viewModel = (ProjectEditorViewModel)this.owner;
                String value = (String)this.label;
                StateHolder textStyle = (StateHolder)this.primaryState;
                StateHolder state = (StateHolder)this.secondaryState;
                Composer controller = (Composer)obj;
                int changedFlags = (Integer)obj2;
                if (controller.shouldExecute(changedFlags & 1, (changedFlags & 0x3) != 2)) {
                    float size = this.size;
                    boolean sizeChanged = controller.changed(size);
                    Object rememberedValue = controller.rememberedValue();
                    // The layer lambda is rebuilt only when size changes or the slot is empty.
                    // SizeLambda gets 3 here, while the switch row passes 7.
                    if (sizeChanged || (rememberedValue == ComposerEmpty.empty)) {
                        rememberedValue = new SizeLambda(size, 3);
                        controller.updateRememberedValue(rememberedValue);
                    }
                    Modifier layerModifier = BitmapResults.graphicsLayer(ModifierCompanion.INSTANCE, (Function1)rememberedValue);
                    RowMeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, Alignment.centerVertically, controller, 48);
                    int keyHash = Long.hashCode(controller.compositeKeyHash);
                    CompositionLocalMap localMap = controller.currentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(controller, layerModifier);
                    ColorTokenHolder.instance.getClass();
                    ButtonColors constructor = ColorTokens.constructor;
                    controller.startReusableNode();
                    // A new node is made on insert and the existing one is reused otherwise. The
                    // setters run on both paths.
                    if (controller.inserting) {
                        controller.createNode(constructor);
                    } else {
                        controller.useNode();
                    }
                    ComposerUtils.set(ColorTokens.setMeasurePolicy, controller, measurePolicy);
                    ComposerUtils.set(ColorTokens.setLocalMap, controller, localMap);
                    Integer hash = keyHash;
                    ComposerUtils.set(ColorTokens.setCompositeKeyHash, controller, hash);
                    ComposerUtils.init(ColorTokens.onInit, controller);
                    ComposerUtils.set(ColorTokens.setModifier, controller, materialized);
                    Object modifier = this.content;
                    // The button is emitted before the editor, so it comes first in the row. The
                    // button gets no count.
                    TemplateEditorKt.addButton(element, modifier, this.primaryFlag, size, null, null, controller, 0, 32);
                    boolean enabled = this.secondaryFlag;
                    Function3 handler;
                    // Each branch opens its own keyed group, even when empty. Toggling enabled
                    // between passes then swaps groups rather than misaligning the remembered
                    // dispatcher.
                    if (!enabled) {
                        controller.startReplaceableGroup(753669370);
                        controller.endGroup(false);
                        handler = null;
                    } else {
                        controller.startReplaceableGroup(753697178);
                        // All four changed checks run every pass because | does not short-circuit.
                        // Any changed instance or value rebuilds the dispatcher.
                        boolean changed = controller.changedInstance(viewModel) | controller.changed(value) | controller.changedInstance(textStyle) | controller.changedInstance(state);
                        Object dispatcher = controller.rememberedValue();
                        if (changed || (dispatcher == ComposerEmpty.empty)) {
                            dispatcher = new HandleDispatcher(viewModel, value, textStyle, state, 1);
                            controller.updateRememberedValue(dispatcher);
                        }
                        handler = (Function3)dispatcher;
                        controller.endGroup(false);
                    }
                    // Here the editor is always told checked is true, and it gets null count and
                    // required false.
                    TemplateEditorKt.elementItem(viewModel, element, value, modifier, true, size, enabled, null, handler, false, "\u65e0", controller, 196614, 0, 0);
                    controller.endGroup(true);
                } else {
                    controller.skipToGroupEnd();
                }
                return lazy.Unit.INSTANCE;
            }
            default: {
                ComposeForms colors = (ComposeForms)this.subject;
                ComposableLambda content = (ComposableLambda)this.content;
                TextStyle textStyle = (TextStyle)this.owner;
                Function2 label = (Function2)this.label;
                SwitchSpec spec = (SwitchSpec)this.primaryState;
                PaddingValues paddingValues = (PaddingValues)this.secondaryState;
                Composer composer = (Composer)obj;
                int intValue = (Integer)obj2;
                if (composer.shouldExecute((intValue & 1), ((intValue & 3) != 2))) {
                    boolean enabled = this.primaryFlag;
                    boolean selected = this.secondaryFlag;
                    // Disabled wins over selected: enabled false picks the disabled colour even
                    // when selected is true. Otherwise selected chooses between the selected and
                    // plain colour. The same rule applies to label and icon colours.
                    long containerColor = !enabled ? colors.disabledContainerColor : !selected ? colors.containerColor : colors.selectedContainerColor;
                    long labelColor = !enabled ? colors.disabledLabelColor : !selected ? colors.labelColor : colors.selectedLabelColor;
                    long iconColor = !enabled ? colors.disabledIconColor : !selected ? colors.iconColor : colors.selectedIconColor;
                    // Motion specs are read in the same fixed order every pass, before the chip is
                    // emitted.
                    SizeSpec slowEffects = DividerKt.motionSpec(MotionKey.SlowEffects, composer);
                    SizeSpec fastEffects = DividerKt.motionSpec(MotionKey.FastEffects, composer);
                    SizeSpec fastSpatial = DividerKt.motionSpec(MotionKey.FastSpatial, composer);
                    SizeSpec defaultEffects = DividerKt.motionSpec(MotionKey.DefaultEffects, composer);
                    FlowChipHelper.chip(content, textStyle, containerColor, label, labelColor, iconColor, this.size, spec, paddingValues, slowEffects, fastEffects, fastSpatial, defaultEffects, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return lazy.Unit.INSTANCE;
            }
        }
    }
}
