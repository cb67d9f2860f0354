/*
 * Composes a full-width row of fixed height 36 holding the element's add button followed by its
 * editor. The row is transformed by a remembered graphics-layer block derived from size, and it
 * lays out from the start with children centred vertically. The size, value, checked and count
 * values are handed to both children, so they are edited together.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import app.draw.SizeLambda;

/**
 * Holds one row's arguments; invoke is the composable body and returns Unit.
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

    /**
     * Given to elementItem directly as its handler, with no remembered HandleDispatcher wrapped
     * around it.
     */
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
        // When the flags allow skipping, the body is bypassed and skipToGroupEnd in the else
        // branch keeps the slot table aligned.
        if (composer.shouldExecute((i & 0x3) != 2, i & 1)) {
            // The row's height is the tree's row height (ProjectTabLayout.packRowHeight, 36 dp; the
            // first commit's ModifierCompanionHolder.fill(.., ColorTokenCompanion.spacing): GUESS).
            Modifier rowModifier = compose.SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 36);
            float size = this.size;
            boolean sizeChanged = composer.changed(size);
            Object rememberedValue = composer.rememberedValue();
            // The SizeLambda for size is rebuilt only when size changes, so the layer modifier
            // stays equal across recompositions.
            if (sizeChanged || (rememberedValue == Composer.Companion.getEmpty())) {
                rememberedValue = new SizeLambda(size, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            // The layer is chained after the width and height modifiers, so it applies to the
            // 36-high full-width box.
            Modifier layerModifier = GraphicsLayerModifierKt.graphicsLayer(rowModifier, (Function1)rememberedValue);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, layerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node is created on first insertion and reused afterwards; the setters below then
            // refresh its policy, locals, key and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hash = keyHash;
            compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            TemplateEditorElementItem element = this.element;
            Object value = this.text;
            boolean checked = this.checked;
            Integer count = this.count;
            // count goes in the fifth position, where IconLambda passes null.
            TemplateEditorKt.addButton(element, value, checked, size, count, null, composer, 0, 32);
            // Passes false in the fifth position, where IconLambda passes true, and uses the same
            // size, value and count as the add button.
            TemplateEditorKt.elementItem(this.style, element, this.label, value, false, size, this.enabled, count, this.wrapper, this.required, this.placeholder, composer, 196614, 0, 0);
            // Closes the row node after both children are emitted.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
