package app.ui3;

import app.graphics.BitmapResults;
import app.graphics.Shape;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocalMap;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import app.ui7.TableRenderer;
import app.ui.Alignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;
import app.layout.BoxMeasurePolicies;
import app.layout.SizeModifiers;
import app.measure.MeasurePolicy;
import app.measure.OffsetModifiers;
import app.clip.BoxModifiers;
import app.shape.Dp2;
import app.foundation.BackgroundKt;
import app.node.ButtonColors;
import app.node.ColorTokenHolder;
import app.node.ColorTokens;
import app.lambda.ComposableLambdaFactory;

/**
 * Draws a cell box that is offset from state, clickable only when editable and filled with
 * backgroundColor. Depending on centered, it holds either a renderer or an inline editor.
 */
public final class ButtonContentLambda implements Function2 {

    public final Modifier modifier;

    public final StateHolder state;

    public final boolean editable;

    public final boolean selected;

    public final ProjectEditorViewModel owner;

    public final String value;

    public final long backgroundColor;

    public final boolean centered;

    public final Object keyboardHeight;

    public final TemplateEditorElementItem keyboardSupport;

    public final float size;

    public final StateHolder textStyle;

    public final Function3 hSpacing;

    public ButtonContentLambda( Modifier modifier, StateHolder state, boolean editable, boolean selected, ProjectEditorViewModel owner, String value, long backgroundColor, boolean centered, Object keyboardHeight, TemplateEditorElementItem keyboardSupport, float size, StateHolder textStyle, Function3 hSpacing) {
        this.modifier = modifier;
        this.state = state;
        this.editable = editable;
        this.selected = selected;
        this.owner = owner;
        this.value = value;
        this.backgroundColor = backgroundColor;
        this.centered = centered;
        this.keyboardHeight = keyboardHeight;
        this.keyboardSupport = keyboardSupport;
        this.size = size;
        this.textStyle = textStyle;
        this.hSpacing = hSpacing;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = (Integer)obj2;
        if (composer.shouldExecute(i & 1, (i & 0x3) != 2)) {
            StateHolder state = this.state;
            // The offset lambda is remembered per StateHolder instance. A different holder
            // rebuilds it; a new value inside the same holder does not.
            boolean stateChanged = composer.changedInstance(state);
            Object rememberedValue = composer.rememberedValue();
            if (stateChanged || (rememberedValue == ComposerEmpty.empty)) {
                rememberedValue = new CoordsSetter(state, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier positioned = OffsetModifiers.offset(this.modifier, (Function1)rememberedValue);
            Modifier clipped = BoxModifiers.align(positioned, Dp2.create(12));
            Modifier companion = ModifierCompanion.INSTANCE;
            boolean editable = this.editable;
            boolean selected = this.selected;
            ProjectEditorViewModel style = this.owner;
            String text = this.value;
            Modifier clickModifier;
            // Both branches open a replaceable group with its own key, even the empty one.
            // Toggling editable between passes then swaps groups instead of misreading remembered
            // slots.
            if (editable) {
                composer.startReplaceableGroup(-347645251);
                // The click action is rebuilt when selected, the view model instance or text
                // changes. The non-short-circuit | makes all three changed calls run every pass,
                // which keeps slot positions stable.
                boolean clickChanged = (composer.changed(selected) | composer.changedInstance(style)) | composer.changed(text);
                Object rememberedValue2 = composer.rememberedValue();
                if (clickChanged || (rememberedValue2 == ComposerEmpty.empty)) {
                    rememberedValue2 = new okhttp3.internal.http2.e_2(selected, style, text, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                clickModifier = BackgroundKt.clickable(companion, false, null, (Action)rememberedValue2, 15);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-347398026);
                composer.endGroup(false);
                // Without editing, the bare companion modifier is used, so no click handling is
                // attached.
                clickModifier = companion;
            }
            Modifier combined = clipped.then(clickModifier);
            Shape shape = BitmapResults.rectangleShape;
            Modifier background = BackgroundKt.background(combined, this.backgroundColor, shape);
            boolean centered = this.centered;
            // centered decides both the box alignment here and which child is emitted below.
            MeasurePolicy measurePolicy = BoxMeasurePolicies.measurePolicy(centered ? Alignment.center : Alignment.centerStart, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierFactory.materialize(composer, background);
            ColorTokenHolder.instance.getClass();
            ButtonColors constructor = ColorTokens.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ColorTokens.setMeasurePolicy, composer, measurePolicy);
            ComposerUtils.set(ColorTokens.setLocalMap, composer, localMap);
            Integer hash = keyHash;
            ComposerUtils.set(ColorTokens.setCompositeKeyHash, composer, hash);
            ComposerUtils.init(ColorTokens.onInit, composer);
            ComposerUtils.set(ColorTokens.setModifier, composer, materialized);
            Object keyboardHeight = this.keyboardHeight;
            TemplateEditorElementItem keyboardSupport = this.keyboardSupport;
            float size = this.size;
            StateHolder textStyle = this.textStyle;
            if (centered) {
                composer.startReplaceableGroup(-1311209451);
                // This passes a kind 0 IconLambda whose arguments line up with that constructor:
                // size, element, modifier, checked, owner, value, enabled, textStyle, state.
                TableRenderer.render(new HeadKey(keyboardHeight), SizeModifiers.wrapContentSize(companion, null, 3), null, ComposableLambdaFactory.composableLambda(242609663, new IconLambda(size, keyboardSupport, keyboardHeight, selected, style, text, editable, textStyle, state), composer), composer, 24624, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1309048720);
                Function3 function3;
                // A handler exists only when editable. Read-only cells pass null, so the editor
                // gets no handler.
                if (!editable) {
                    composer.startReplaceableGroup(-1308642249);
                    composer.endGroup(false);
                    function3 = null;
                } else {
                    composer.startReplaceableGroup(-1308616921);
                    boolean changed = ((composer.changedInstance(style) | composer.changed(text)) | composer.changedInstance(textStyle)) | composer.changedInstance(state);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed || (rememberedValue3 == ComposerEmpty.empty)) {
                        // The dispatcher is built with 0 here, while IconLambda builds the same
                        // type with 1.
                        HandleDispatcher dispatcher = new HandleDispatcher(style, text, textStyle, state, 0);
                        composer.updateRememberedValue(dispatcher);
                        rememberedValue3 = dispatcher;
                    }
                    function3 = (Function3)rememberedValue3;
                    composer.endGroup(false);
                }
                // The editor gets null count and required false whatever the captured fields hold.
                TemplateEditorKt.actionElementItem(style, keyboardSupport, text, keyboardHeight, selected, size, editable, null, function3, false, "\u65e0", this.hSpacing, composer, 0, 0, 0);
                composer.endGroup(false);
            }
            // Closes the node group opened by startReusableNode after all children are emitted.
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return lazy.Unit.INSTANCE;
    }
}
