package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocalMap;
import app.ui.Alignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;
import app.layout.Arrangement;
import app.layout.ModifierCompanionHolder;
import app.layout.RowMeasurePolicies;
import app.layout.RowMeasurePolicy;
import app.layout.SizeModifiers;
import app.graphics.BitmapResults;
import app.node.ButtonColors;
import app.node.ColorTokenHolder;
import app.node.ColorTokens;
import app.draw.SizeLambda;

/**
 * Content of a full-width row: an add button followed by the element's editor, both sized by size.
 */
public final class SwitchRowContent implements Function2 {

    public final float size;

    public final TemplateEditorElementItem element;

    public final Object text;

    public final boolean checked;

    public final Integer count;

    public final ProjectEditorViewModel style;

    public final String label;

    public final boolean enabled;

    public final Function3 wrapper;

    public final boolean required;

    public final String placeholder;

    public SwitchRowContent( float size, TemplateEditorElementItem element, Object text, boolean checked, Integer count, ProjectEditorViewModel style, String label, boolean enabled, Function3 wrapper, boolean required, String placeholder) {
        this.size = size;
        this.element = element;
        this.text = text;
        this.checked = checked;
        this.count = count;
        this.style = style;
        this.label = label;
        this.enabled = enabled;
        this.wrapper = wrapper;
        this.required = required;
        this.placeholder = placeholder;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = (Integer)obj2;
        // The body runs only when shouldExecute allows it. If the low two flag bits equal 2, its
        // second argument is false, and the skip branch jumps to the group end.
        if (composer.shouldExecute(i & 1, (i & 0x3) != 2)) {
            Modifier rowModifier = ModifierCompanionHolder.fill(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), ColorTokenCompanion.spacing);
            float size = this.size;
            // changed and rememberedValue must run in this order on every pass, because the
            // composer matches remembered slots by position. The layer lambda is rebuilt only when
            // size differs or the slot is still empty.
            boolean sizeChanged = composer.changed(size);
            Object rememberedValue = composer.rememberedValue();
            if (sizeChanged || (rememberedValue == ComposerEmpty.empty)) {
                rememberedValue = new SizeLambda(size, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier layerModifier = BitmapResults.graphicsLayer(rowModifier, (Function1)rememberedValue);
            RowMeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, Alignment.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierFactory.materialize(composer, layerModifier);
            ColorTokenHolder.instance.getClass();
            ButtonColors constructor = ColorTokens.constructor;
            // A new node is created when inserting, and the existing one is reused otherwise. The
            // setters below therefore run on both paths, refreshing measure policy, locals, key
            // hash and modifier.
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
            TemplateEditorElementItem element = this.element;
            Object value = this.text;
            boolean checked = this.checked;
            Integer count = this.count;
            // Children are emitted in this order, so the button sits before the editor under
            // Arrangement.start.
            TemplateEditorKt.addButton(element, value, checked, size, count, null, composer, 0, 32);
            // The checked field reaches only the button. The editor always receives false here.
            TemplateEditorKt.elementItem(this.style, element, this.label, value, false, size, this.enabled, count, this.wrapper, this.required, this.placeholder, composer, 196614, 0, 0);
            // Closes the group opened by startReusableNode once both children are emitted.
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return lazy.Unit.INSTANCE;
    }
}
