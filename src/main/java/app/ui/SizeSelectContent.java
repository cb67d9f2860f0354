/*
 * Supplies the composable body for three screens, picking one by variant each time Compose invokes
 * it with a Composer and a changed-flags Integer. Variants 0 and 1 cast the stored fields and
 * forward them, with a newly computed flag mask, to FileListKt.CatalogList and
 * EditorComponents.EditorPanel. Variant 2, built by the nine-argument constructor, emits its own
 * layout in a scrollable root column at most 520 wide. That column holds a preview box, a size
 * column with a title and a flowing row of options, and a rotation column with a title and two
 * equal buttons. An error surface follows when a message is present. The fields change type from
 * variant to variant, so the constructor and the variant must agree.
 */
package app.ui;

import java.util.List;

import app.editor.EditorLabels;
import app.editor.EditorComponents;
import app.editor.ImageElement;
import app.editor.PreviewPanelKt;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorUploadBitmap;
import app.i18n.StringResources;
import app.firmware2.ScreenSize;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

// Composable body shared by several screens; variant selects which one is drawn.
public final class SizeSelectContent implements Function2<Composer, Integer, Unit> {
    /**
     * 0 forwards to CatalogList, 1 to EditorPanel, and any other value draws the size and rotation
     * panel; the nine-argument constructor always stores 2.
     */
    public final int variant;
    /**
     * A List of catalog entries in variant 0, an ImageElement in variant 1, and in variant 2 the
     * list of size options handed to SizeOptionsContent.
     */
    public final Object options;
    /**
     * A LazyListState in variant 0 and a ProjectEditorViewModel in variant 1. In variant 2 it is
     * the bitmap, whose absence keeps the preview at full minimum height.
     */
    public final Object target;
    /**
     * Forwarded unchanged by variants 0 and 1; in variant 2 it is the click handler of the first
     * button, labelled with EditorLabels.rotateLeftLabel.
     */
    public final Function0 onConfirm;
    /**
     * Forwarded by variants 0 and 1; in variant 2 it is passed to SizeOptionsContent together with
     * the options and the selected size.
     */
    public final Function1 onSelect;
    /**
     * A Function1 in variants 0 and 1; in variant 2 it is the error text, and null hides the error
     * surface.
     */
    public final Object message;
    /**
     * A Function1 in variants 0 and 1; in variant 2 it is the selected ScreenSize, read by both
     * the preview and the option row.
     */
    public final Object selected;
    /**
     * A Function1 in variant 0 and a Function0 in variant 1. In variant 2 it is a MutableState
     * used only by the preview lambda, as is secondState.
     */
    public final Object firstState;
    public final Object secondState;
    /**
     * A Function1 in variant 0 and a Function0 in variant 1. In variant 2 it is the click handler
     * of the second button, labelled with EditorLabels.rotateRightLabel.
     */
    public final kotlin.Function onCancel;

    /**
     * Stores the arguments for whatever variant the caller names. Each argument must already have
     * the type that variant casts it to, or invoke throws ClassCastException.
     */
    public SizeSelectContent(Object options, Object target, Function0 onConfirm, Function1 onSelect, Function1 message,
            Function1 selected, kotlin.Function firstState, kotlin.Function secondState, kotlin.Function onCancel, int flags, int variant) {
        this.variant = variant;
        this.options = options;
        this.target = target;
        this.onConfirm = onConfirm;
        this.onSelect = onSelect;
        this.message = message;
        this.selected = selected;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onCancel = onCancel;
    }

    @Override
    public final Unit invoke(Composer o, Integer o2) {
        switch (variant) {
            case 0:
                {
                    // Each cast in this block fails with ClassCastException if the fields were
                    // filled for another variant.
                    List list = (List) options;
                    androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) target;
                    Function1 firstHandler = (Function1) message;
                    Function1 secondHandler = (Function1) selected;
                    Function1 thirdHandler = (Function1) this.firstState;
                    Function1 fourthHandler = (Function1) this.secondState;
                    Function1 fifthHandler = (Function1) this.onCancel;
                    Composer composer = o;
                    ((Integer) o2).getClass();
                    // Variants 0 and 1 only require o2 to be a non-null Integer. A fixed constant,
                    // not the caller's bits, is passed through updateChangedFlags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
                    // Passing composer on makes CatalogList emit into the caller's current group.
                    FileListKt.CatalogList(list, listState, onConfirm, onSelect, firstHandler, secondHandler,
                            thirdHandler, fourthHandler, fifthHandler, composer, changed);
                    break;
                }
            case 1:
                {
                    ImageElement element = (ImageElement) options;
                    ProjectEditorViewModel viewModel = (ProjectEditorViewModel) target;
                    Function1 firstHandler = (Function1) message;
                    Function1 secondHandler = (Function1) selected;
                    Function0 firstAction = (Function0) this.firstState;
                    Function0 secondAction = (Function0) this.secondState;
                    Function0 thirdAction = (Function0) this.onCancel;
                    Composer composer = o;
                    ((Integer) o2).getClass();
                    int changed = e1.t_2.x(1);
                    // Same forwarding as variant 0, but the flag mask comes from e1.t_2.x(1)
                    // instead of a literal.
                    EditorComponents.EditorPanel(element, viewModel, onConfirm, onSelect, firstHandler, secondHandler,
                            firstAction, secondAction, thirdAction, composer, changed);
                    break;
                }
            default:
                {
                    TemplateEditorUploadBitmap bitmap = (TemplateEditorUploadBitmap) target;
                    String errorText = (String) message;
                    ScreenSize selectedOption = (ScreenSize) selected;
                    MutableState first = (MutableState) this.firstState;
                    MutableState second = (MutableState) this.secondState;
                    List optionList = (List) options;
                    Function0 cancel = (Function0) this.onCancel;
                    Composer composer = o;
                    // Unboxing means a null changed value throws NullPointerException here;
                    // variants 0 and 1 reject null through getClass instead.
                    int changed = (Integer) o2;
                    // (changed & 3) != 2 is false only when the low two bits are exactly 10, as
                    // for 2 or 6; that means nothing changed and the body may be skipped. 0, 1 or
                    // 3 in those bits, as in 5 or 7, requires composing. forced takes the lowest
                    // bit, so 6 gives 0 and 7 gives 1.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forced = changed & 1;
                    Applier applier = composer.getApplier();
                    // When shouldExecute returns false the else branch calls composer.skipToGroupEnd() and emits nothing.
                    if (composer.shouldExecute(shouldCompose, forced)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        // The root caps its width at 520 with no minimum and scrolls vertically,
                        // so tall content on a short screen stays reachable; rememberScrollState
                        // keeps the scroll position across recompositions.
                        Modifier rootModifier = ScrollKt.verticalScroll(compose.SizeKt.widthIn(modifier, 0.0F, 520, 1), compose.ScrollKt.rememberScrollState(composer), true,
                                null, false);
                        // Root children are spaced 14 apart, while the nested columns and rows use
                        // the smaller gap of 8.
                        Arrangement.HorizontalOrVertical rootSpacing = compose.Arrangement.spacedBy(14);
                        Alignment.Horizontal start = Alignment.Companion.getStart();
                        MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootSpacing, start, composer, 6);
                        // Every nested layout below repeats this sequence in the same order: read
                        // the hash, read the locals, materialize the modifier, call startReusableNode(), call createNode
                        // or useNode, then set policy, locals, hash and modifier. Keep the
                        // copies identical.
                        int rootHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
                        ComposeUiNode.Companion.getClass();
                        // The node factory and the four setter functions fetched here are reused
                        // by every nested node below.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // getInserting is true while the composer is inserting new content, as on
                        // first composition, so a node is created; on recomposition the existing
                        // node is reused through useNode.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        compose.Updater.set(setPolicy, composer, rootPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        compose.Updater.set(setLocals, composer, rootLocals);
                        Integer boxedHash = rootHash;
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        compose.Updater.set(setHash, composer, boxedHash);
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        compose.Updater.set(setModifier, composer, rootMaterialized);
                        // The preview box spans the full width of the root column.
                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        float minHeight;
                        // With no bitmap the preview stays at least previewHeight tall. With
                        // one it may shrink to its content, still capped at previewWidth (260 dp).
                        if (bitmap == null) {
                            minHeight = PreviewPanelKt.getPreviewHeight();
                        } else {
                            minHeight = 0;
                        }
                        Modifier previewModifier = compose.SizeKt.heightIn(fullWidth, minHeight, PreviewPanelKt.getPreviewWidth());
                        // rememberComposableLambda keeps one lambda instance under the fixed key.
                        // On recomposition it refreshes the captured bitmap, size and states
                        // instead of allocating a new lambda.
                        ComposableLambda previewBody = ComposableLambdaKt.rememberComposableLambda(-837464296, true,
                                new ComposeLambdaCase(bitmap, selectedOption, first, second, 5), composer, 54);
                        // The box centers the preview, and BoxWithConstraints gives the lambda the
                        // box's measured constraints.
                        BoxWithConstraintsKt.BoxWithConstraints(previewModifier, Alignment.Companion.getCenter(), false, (Function3) previewBody, composer, 3120, 4);
                        // One gap value of 8 spaces both inner columns, the option row and the two
                        // buttons.
                        float gap = 8;
                        MeasurePolicy sizePolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(gap), start, composer, 6);
                        int sizeHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap sizeLocals = composer.getCurrentCompositionLocalMap();
                        // The size column gets the bare modifier, so its content decides its
                        // width, unlike the button row, which is stretched to full width.
                        Modifier sizeMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        // Opened here and closed by the endNode after the FlowRow, so the title
                        // and the options become children of this column.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(setPolicy, composer, sizePolicy);
                        compose.Updater.set(setLocals, composer, sizeLocals);
                        compose.Updater.set(setHash, composer, Integer.valueOf(sizeHash));
                        compose.Updater.set(setModifier, composer, sizeMaterialized);
                        String sizeTitle = StringResources.get("\u5c3a\u5bf8\u9009\u62e9", new Object[0], composer);
                        MaterialTheme themeLocal = MaterialTheme.INSTANCE;
                        TextStyle titleStyle = themeLocal.getTypography(composer, 6).getTitleSmall();
                        // The size title is drawn SemiBold on top of titleSmall, while the
                        // rotation title below keeps titleSmall's own weight.
                        compose.TextKt.Text(sizeTitle, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composer, 1572864, 0, 131006);
                        // FlowRow moves options to a new line when the row runs out of width.
                        // SizeOptionsContent draws them from the list, the selected size and
                        // onSelect.
                        compose.FlowLayoutKt.FlowRow(null, compose.Arrangement.spacedBy(gap), null, null, 0, 0,
                                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(522801437, true, new SizeOptionsContent(optionList, selectedOption, onSelect, 9),
                                        composer, 54),
                                composer, 1572912, 61);
                        // This endNode() pairs with the size column's startReusableNode(), so the rotation column
                        // opens as its sibling. Adding or removing a node means keeping these
                        // pairs balanced.
                        composer.endNode();
                        // The rotation column opens as a sibling of the size column inside the
                        // root, with the same column policy and gap.
                        MeasurePolicy rotationPolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(gap), start, composer, 6);
                        int rotationHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rotationLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rotationMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(setPolicy, composer, rotationPolicy);
                        compose.Updater.set(setLocals, composer, rotationLocals);
                        compose.Updater.set(setHash, composer, Integer.valueOf(rotationHash));
                        compose.Updater.set(setModifier, composer, rotationMaterialized);
                        compose.TextKt.Text(StringResources.get("\u65cb\u8f6c", new Object[0], composer), null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, themeLocal.getTypography(composer, 6).getTitleSmall(), composer, 0,
                                0, 131070);
                        Arrangement.HorizontalOrVertical buttonSpacing = compose.Arrangement.spacedBy(gap);
                        // The row fills the width and each button has weight 1, so they split the
                        // space evenly after the gap: a 400-wide row leaves (400 - 8) / 2 = 196
                        // for each.
                        Modifier buttonRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(buttonSpacing, Alignment.Companion.getTop(), composer, 6);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                        // Opens the button row inside the rotation column; the first of the two
                        // endNode calls after the buttons closes it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(setPolicy, composer, rowPolicy);
                        compose.Updater.set(setLocals, composer, rowLocals);
                        compose.Updater.set(setHash, composer, Integer.valueOf(rowHash));
                        compose.Updater.set(setModifier, composer, rowMaterialized);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Passing true as fill makes the button take its whole weighted share
                        // rather than at most that much.
                        LayoutWeightElement confirmWeight = new LayoutWeightElement(1.0F, true);
                        Function3 confirmContent = EditorLabels.rotateLeftLabel;
                        // onConfirm fires on the first button and cancel on the second; both are
                        // passed in directly, without wrapping.
                        compose.ButtonKt.OutlinedButton(onConfirm, confirmWeight, false, null, null, null, null, (Function3) confirmContent, composer,
                                805306368, 508);
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        compose.ButtonKt.OutlinedButton(cancel, new LayoutWeightElement(1.0F, true), false, null, null, null, null,
                                (Function3) EditorLabels.rotateRightLabel, composer, 805306368, 508);
                        // These close the button row, then the rotation column. The last endNode()
                        // below closes the root.
                        composer.endNode();
                        composer.endNode();
                        // Both branches call startReplaceGroup with their own key and close with endReplaceGroup(). This
                        // keeps the calls balanced whether the message is shown or hidden.
                        if (errorText != null) {
                            composer.startReplaceGroup(1243790264);
                            // Both colors come from the current theme's error container pair.
                            long containerColor = compose.ColorScheme.getErrorContainer(themeLocal.getColorScheme(composer, 6));
                            long contentColor = compose.ColorScheme.getOnErrorContainer(themeLocal.getColorScheme(composer, 6));
                            // The surface has corners rounded by 12, and DialogContentLambda draws
                            // errorText inside it.
                            compose.SurfaceKt.Surface(null, compose.RoundedCornerShapeKt.RoundedCornerShape(12), containerColor, contentColor, 0.0F, 0.0F, null,
                                    ComposableLambdaKt.rememberComposableLambda(-1189381640, true, new DialogContentLambda(errorText, 20), composer, 54), composer,
                                    12582912, 113);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1244338592);
                            composer.endReplaceGroup();
                        }
                        // Closes the root column opened at the top, after the error surface has
                        // been added as its last child.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Variants 0 and 1 break out of the switch and return Unit here; variant 2 returns inside
        // its own block.
        return Unit.INSTANCE;
    }

    /**
     * Builds the size and rotation panel and always sets variant 2. The argument order differs
     * from the field order: the bitmap goes to target, the error text to message and the size list
     * to options. onConfirm drives the first button and onCancel the second.
     */
    public SizeSelectContent(TemplateEditorUploadBitmap bitmap, String errorText, ScreenSize selectedOption,
            MutableState firstState, MutableState secondState, List options, Function1 onSelect, Function0 onConfirm,
            Function0 onCancel) {
        variant = 2;
        target = bitmap;
        message = errorText;
        selected = selectedOption;
        this.firstState = firstState;
        this.secondState = secondState;
        this.options = options;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }
}
