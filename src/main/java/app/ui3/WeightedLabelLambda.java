/*
 * Lays out one row for a template element. The element's name takes the free width through a
 * weight of 1.0F; unless readOnly is true, an inner row follows with an optional item menu box and
 * a tooltip button box, both ProjectTabLayout.iconSize. The outer row gets a graphicsLayer block
 * from e9.LayoutLambda(offset, 6), rebuilt only when offset changes. Nodes are emitted through
 * low-level Compose calls, so each startReusableNode must meet an endNode and each
 * startReplaceGroup an endReplaceGroup in nesting order. When shouldExecute returns false, only
 * skipToGroupEnd runs.
 */
package app.ui3;

import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WeightedLabelLambda implements Function2 {
    /**
     * The only value tested with composer.changed, so it alone decides when the graphicsLayer
     * block is rebuilt.
     */
    public final float offset;
    public final TemplateEditorElementItem item;
    /**
     * True leaves out the whole inner row, menu and tooltip included, and an empty replace group
     * is emitted instead.
     */
    public final boolean readOnly;
    /**
     * May be null; then no menu box is emitted, while the tooltip box still is.
     */
    public final ProjectEditorViewModel viewModel;
    public final String label;
    public final boolean enabled;
    public final String description;
    /**
     * Handed unchanged to TemplateEditorKt.tooltipButton, together with label, enabled and
     * description.
     */
    public final Function3 content;

    public WeightedLabelLambda(float f, TemplateEditorElementItem templateEditorElementItem, boolean z, ProjectEditorViewModel projectEditorViewModel, String str, boolean z2, String str2, Function3 content) {
        this.offset = f;
        this.item = templateEditorElementItem;
        this.readOnly = z;
        this.viewModel = projectEditorViewModel;
        this.label = str;
        this.enabled = z2;
        this.description = str2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // Flags 2 give changed false and skipFlag 0; flags 3 give changed true and skipFlag 1;
        // shouldExecute receives both.
        boolean changed = (iIntValue & 3) != 2;
        int skipFlag = iIntValue & 1;
        if (composer.shouldExecute(changed, skipFlag)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float f = this.offset;
            // A new LayoutLambda is built when offset differs from the value changed compares
            // against, or when the slot still holds Composer.Companion.getEmpty(). Otherwise the
            // cached block is reused, so recompositions with the same offset keep the same
            // graphicsLayer block.
            boolean zChanged = composer.changed(f);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new e9.LayoutLambda(f, 6);
                composer.updateRememberedValue(objRememberedValue);
            }
            Modifier modifierOnPlaced = GraphicsLayerModifierKt.graphicsLayer(modifierFillMaxWidth, (Function1) objRememberedValue);
            float f10 = 12;
            // Only the first edge value is 12 and the other three are 0; the same 12 also spaces
            // the row's children.
            Modifier modifierPadding = compose.PaddingKt.padding(modifierOnPlaced, f10, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(f10), Alignment.Companion.getCenterVertically(), composer, 54);
            // The compound key hash is taken before the node starts and is then stored on the node
            // through setCompositeKeyHash.
            int i = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPadding);
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // nodeConstructor builds a new node only when inserting. Otherwise useNode is called. The
            // setters below run in both cases and in this order.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            compose.Updater.set(setMeasurePolicy, composer, rowMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            compose.Updater.set(setCompositionLocalMap, composer, compositionLocalMap);
            Integer compositeKeyHash = i;
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            compose.Updater.set(setCompositeKeyHash, composer, compositeKeyHash);
            // Only this outer row calls reconcile; the inner row and the two boxes set their four
            // properties without it.
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            compose.Updater.set(setModifier, composer, modifierMaterialize);
            TemplateEditorElementItem element = this.item;
            String str = element.getName();
            TextStyle textStyle = compose.MaterialTheme.getTypography(composer).getBodyMedium();
            // The weight is the constant 1.0F, so this check never throws; it follows the rule in
            // its message that a weight be greater than zero.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) lets the name take the width left over after the
            // fixed-size boxes.
            compose.TextKt.Text(str, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960,
                    110588);
            if (!this.readOnly) {
                // Each readOnly branch opens a replace group with its own key and ends it, so both
                // paths leave the same nesting.
                composer.startReplaceGroup(-88788501);
                // The inner row uses spacedBy(0) and top alignment, so the menu and tooltip boxes
                // sit with no gap between them.
                MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(0), Alignment.Companion.getTop(), composer, 6);
                int i7 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                compose.Updater.set(setMeasurePolicy, composer, rowMeasurePolicy2);
                compose.Updater.set(setCompositionLocalMap, composer, compositionLocalMap2);
                compose.Updater.set(setCompositeKeyHash, composer, i7);
                compose.Updater.set(setModifier, composer, modifierMaterialize2);
                ProjectEditorViewModel projectEditorViewModel = this.viewModel;
                String str2 = this.label;
                // This check sits inside the inner row, so a null viewModel drops only the menu
                // box.
                if (projectEditorViewModel != null) {
                    composer.startReplaceGroup(56111982);
                    // Sized to ProjectTabLayout.iconSize with top-start alignment; itemMenu fills
                    // the whole box.
                    Modifier modifierSize = compose.SizeKt.size(modifierCompanion, ProjectTabLayout.iconSize);
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int i10 = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap compositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierSize);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, boxMeasurePolicy);
                    compose.Updater.set(setCompositionLocalMap, composer, compositionLocalMap3);
                    compose.Updater.set(setCompositeKeyHash, composer, i10);
                    compose.Updater.set(setModifier, composer, modifierMaterialize3);
                    TemplateEditorKt.itemMenu(projectEditorViewModel, element, str2, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composer, 3072);
                    // endNode() closes the menu box, endReplaceGroup() the group opened by
                    // startReplaceGroup(56111982).
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // A null viewModel opens and ends an empty group under its own key, so the two
                    // cases never share group identity when viewModel switches.
                    composer.startReplaceGroup(56487733);
                    composer.endReplaceGroup();
                }
                // The tooltip box is the same size as the menu box but centers its content, and it
                // is emitted whether or not viewModel is null.
                Modifier modifierSize2 = compose.SizeKt.size(modifierCompanion, ProjectTabLayout.iconSize);
                MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int i11 = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap compositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer, modifierSize2);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                compose.Updater.set(setMeasurePolicy, composer, boxMeasurePolicy2);
                compose.Updater.set(setCompositionLocalMap, composer, compositionLocalMap4);
                compose.Updater.set(setCompositeKeyHash, composer, i11);
                compose.Updater.set(setModifier, composer, modifierMaterialize4);
                Modifier wrapContent = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                TemplateEditorKt.tooltipButton(str2, this.enabled, this.description, this.content, wrapContent, composer, 24576);
                // The three values match the closes still open: the tooltip box, the inner row,
                // and the group from startReplaceGroup(-88788501).
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group under its own key keeps the readOnly case structurally apart from
                // the editable one.
                composer.startReplaceGroup(-87734284);
                composer.endReplaceGroup();
            }
            // Closes the outer row, begun before the name text, after whichever readOnly branch
            // ran.
            composer.endNode();
        } else {
            // Runs only when shouldExecute is false, leaving the row emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
