/*
 * Composes one element button as a box node. The caller's modifier is wrapped in three steps: a
 * remembered CoordsSetter receives the layout coordinates into the shared state holder, the result
 * is clipped to a rounded shape built from 12, and a click handler is added only when editable.
 * The background colour is then painted. Inside the box, centered content goes through
 * TableRenderer with a kind-0 IconLambda row; other content goes straight to
 * TemplateEditorKt.actionElementItem, with an edit handler only when editable. Callback objects
 * are kept in the composition and rebuilt only when the values they capture change.
 */
package app.ui3;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import compose.Updater;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementItem;
import app.ui7.TableRenderer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import compose.RoundedCornerShapeKt;
import compose.BackgroundKt;
import compose.ClickableKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the arguments for one button; invoke receives the Composer and a changed-flags integer and
 * returns Unit.
 */
public final class ButtonContentLambda implements Function2 {

    public final Modifier modifier;

    /**
     * Target of the position callback; it is also captured by HandleDispatcher and IconLambda, so
     * all three share one holder.
     */
    public final StateHolder state;

    /**
     * Gates both the click handler on the box and the edit handler passed to the content; when
     * false, neither exists.
     */
    public final boolean editable;

    public final boolean selected;

    public final ProjectEditorViewModel owner;

    public final String value;

    public final long backgroundColor;

    /**
     * Chooses both the box alignment (center or center-start) and which of the two content paths
     * renders.
     */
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
        // The low two bits of the flags and bit 0 let the composer skip the body when nothing
        // changed; the else branch must then call skipToGroupEnd so the slot table stays aligned.
        if (composer.shouldExecute((i & 0x3) != 2, i & 1)) {
            StateHolder state = this.state;
            boolean stateChanged = composer.changedInstance(state);
            Object rememberedValue = composer.rememberedValue();
            // The slot is refilled on first composition (Empty) or when state is a different
            // instance; otherwise the same callback object is reused, so the position modifier
            // stays equal across recompositions.
            if (stateChanged || (rememberedValue == Composer.Companion.getEmpty())) {
                rememberedValue = new CoordsSetter(state, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier positioned = OnGloballyPositionedModifierKt.onGloballyPositioned(this.modifier, (Function1)rememberedValue);
            Modifier clipped = ClipKt.clip(positioned, RoundedCornerShapeKt.RoundedCornerShape(12));
            Modifier companion = Modifier.Companion;
            boolean editable = this.editable;
            boolean selected = this.selected;
            ProjectEditorViewModel style = this.owner;
            String text = this.value;
            Modifier clickModifier;
            if (editable) {
                // Both branches open and close a replace group, so the remembered click value
                // exists only inside the editable group and cannot be read by the other branch.
                composer.startReplaceGroup(-347645251);
                // The non-short-circuit | runs every changed call, and each call also records its
                // value in the composer for the next comparison.
                boolean clickChanged = (composer.changed(selected) | composer.changedInstance(style)) | composer.changed(text);
                Object rememberedValue2 = composer.rememberedValue();
                if (clickChanged || (rememberedValue2 == Composer.Companion.getEmpty())) {
                    rememberedValue2 = new okhttp3.internal.http2.e_2(selected, style, text, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // Built on the bare Modifier.Companion and appended after the clip with then, so
                // the clickable area lies inside the clipped shape.
                clickModifier = ClickableKt.clickable(companion, false, null, (Function0)rememberedValue2, 15);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-347398026);
                composer.endReplaceGroup();
                clickModifier = companion;
            }
            Modifier combined = clipped.then(clickModifier);
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The background comes after the clip, so the rectangle fill is cut to the rounded
            // outline.
            Modifier background = BackgroundKt.background(combined, this.backgroundColor, shape);
            boolean centered = this.centered;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(centered ? Alignment.Companion.getCenter() : Alignment.Companion.getCenterStart(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The node is created only while the composer is inserting; on recomposition the
            // existing node is reused and only updated.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These setters configure the node just created or reused, and they must run before
            // any child content is emitted.
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer hash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Object keyboardHeight = this.keyboardHeight;
            TemplateEditorElementItem keyboardSupport = this.keyboardSupport;
            float size = this.size;
            StateHolder textStyle = this.textStyle;
            if (centered) {
                composer.startReplaceGroup(-1311209451);
                // Centered path: TableRenderer gets a HeadKey over keyboardHeight, a modifier
                // centred with wrap-content, and a remembered IconLambda that draws the add button
                // and then the element editor.
                TableRenderer.render(new HeadKey(keyboardHeight), SizeKt.wrapContentSize(companion, Alignment.Companion.getCenter(), false), null, ComposableLambdaKt.rememberComposableLambda(242609663, true, new IconLambda(size, keyboardSupport, keyboardHeight, selected, style, text, editable, textStyle, state), composer, 54), composer, 24624, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1309048720);
                Function3 function3;
                // Without editable there is no handler, so actionElementItem receives null and
                // nothing is remembered in this group.
                if (!editable) {
                    composer.startReplaceGroup(-1308642249);
                    composer.endReplaceGroup();
                    function3 = null;
                } else {
                    composer.startReplaceGroup(-1308616921);
                    // The HandleDispatcher is rebuilt when the view model, text, textStyle or
                    // state changes.
                    boolean changed = ((composer.changedInstance(style) | composer.changed(text)) | composer.changedInstance(textStyle)) | composer.changedInstance(state);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed || (rememberedValue3 == Composer.Companion.getEmpty())) {
                        HandleDispatcher dispatcher = new HandleDispatcher(style, text, textStyle, state, 0);
                        composer.updateRememberedValue(dispatcher);
                        rememberedValue3 = dispatcher;
                    }
                    function3 = (Function3)rememberedValue3;
                    composer.endReplaceGroup();
                }
                // Non-centered path: the element renders directly, with hSpacing passed as the
                // last content argument.
                TemplateEditorKt.actionElementItem(style, keyboardSupport, text, keyboardHeight, selected, size, editable, null, function3, false, "\u65e0", this.hSpacing, composer, 0, 0, 0);
                composer.endReplaceGroup();
            }
            // Closes the box node; all child content must already be emitted.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
