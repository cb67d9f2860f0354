/*
 * Composable lambda that forwards sixteen stored values, together with the invoking composer, to
 * ElementCanvasKt.elementCanvas. Because the values are fixed at construction, each invoke draws
 * the canvas from the same inputs; only the composer and the derived flags are supplied per call.
 */
package app.editor;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class EditorToolbarContent implements Function2 {
    /**
     * Holds a RoundedCornerShape, which elementCanvas receives as its first argument.
     */
    public final RoundedCornerShape modifier;
    public final TemplateEditorElementItem config;
    public final String text;
    /**
     * width, height, padding, spacing and radius are five positional floats. elementCanvas takes
     * them in this order, and a reordering would still compile.
     */
    public final float width;
    public final float height;
    public final float padding;
    public final float spacing;
    public final float radius;
    public final ImageBitmap brush;
    /**
     * leading pairs with onLeadingClick and trailing with onTrailingClick; the matching types mean
     * swapping the two sides goes unnoticed by the compiler.
     */
    public final Function2 leading;
    public final Function3 onLeadingClick;
    public final Function2 trailing;
    public final Function3 onTrailingClick;
    public final Function5 content;
    public final Function0 onDismiss;
    /**
     * The Modifier is the final value passed before the composer.
     */
    public final Modifier layout;

    public EditorToolbarContent(RoundedCornerShape modifier, TemplateEditorElementItem config, String text, float width, float height, float padding, float spacing, float radius, ImageBitmap brush, Function2 leading, Function3 onLeadingClick, Function2 trailing, Function3 onTrailingClick, Function5 content, Function0 onDismiss, Modifier layout, int i) {
        this.modifier = modifier;
        this.config = config;
        this.text = text;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.radius = radius;
        this.brush = brush;
        this.leading = leading;
        this.onLeadingClick = onLeadingClick;
        this.trailing = trailing;
        this.onTrailingClick = onTrailingClick;
        this.content = content;
        this.onDismiss = onDismiss;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // A fixed 1 goes through updateChangedFlags instead of the caller's flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The fields are copied into locals in declaration order, and the call below uses exactly
        // that order.
        RoundedCornerShape modifier = this.modifier;
        TemplateEditorElementItem config = this.config;
        String text = this.text;
        float width = this.width;
        float height = this.height;
        float padding = this.padding;
        float spacing = this.spacing;
        float radius = this.radius;
        ImageBitmap brush = this.brush;
        Function2 leading = this.leading;
        Function3 onLeadingClick = this.onLeadingClick;
        Function2 trailing = this.trailing;
        Function3 onTrailingClick = this.onTrailingClick;
        Function5 content = this.content;
        Function0 onDismiss = this.onDismiss;
        Modifier layout = this.layout;
        // Keep this argument list matched with elementCanvas's parameters; any new field has to be
        // added both here and in the constructor.
        ElementCanvasKt.elementCanvas(modifier, config, text, width, height, padding, spacing, radius, brush, leading, onLeadingClick, trailing, onTrailingClick, content, onDismiss, layout, composer2, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
