/*
 * Two-argument composable lambda that calls one of two text field composables again, using
 * arguments captured at construction. Kind 0 calls BasicTextField with a String and
 * KeyboardOptions, and kind 1 calls CoreTextField with a TextFieldValue and ImeOptions. Both kinds
 * share the same fields: subject and options are cast to the kind's types, and the arguments are
 * reordered into each callee's parameter order. Both calls set bit 0 of the stored changed flags,
 * so the called composable runs its body.
 */
package app.compose;

import kotlin.Unit;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class ResolvedFontContent implements Function2 {
    public final int kind;
    /**
     * Holds a String for kind 0 and a TextFieldValue for kind 1.
     */
    public final Object subject;
    public final Function1 callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean focusable;
    public final TextStyle style;
    /**
     * Holds KeyboardOptions for kind 0 and ImeOptions for kind 1.
     */
    public final Object options;
    public final KeyboardActions spec;
    public final boolean multiline;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation mapping;
    public final Function1 onChange;
    public final MutableInteractionSource handler;
    public final Brush brush;
    /**
     * Passed unchanged to BasicTextField, and cast to Function3 for CoreTextField.
     */
    public final ComposableLambda action;
    /**
     * The caller's change flags; invoke ORs in 1 and then passes the result through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Kind 0 passes this unchanged as BasicTextField's last argument; kind 1 passes it through
     * updateChangedFlags as a second flags argument.
     */
    public final int defaults;

    public ResolvedFontContent(String str, Function1 function1, Modifier modifier, boolean enabled, boolean focusable, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions pointerSpec, boolean multiline, int minCount, int maxCount, VisualTransformation transform, Function1 function12, MutableInteractionSource interactions, Brush solidColorBrush, ComposableLambda actionFunction, int changed, int defaults) {
        this.kind = 0;
        this.subject = str;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focusable = focusable;
        this.style = textStyle;
        this.options = keyboardOptions;
        this.spec = pointerSpec;
        this.multiline = multiline;
        this.minLines = minCount;
        this.maxLines = maxCount;
        this.mapping = transform;
        this.onChange = function12;
        this.handler = interactions;
        this.brush = solidColorBrush;
        this.action = actionFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                compose.BasicTextFieldKt.BasicTextField((String) this.subject, this.callback, this.modifier, this.enabled, this.focusable, this.style, (KeyboardOptions) this.options, this.spec, this.multiline, this.minLines, this.maxLines, this.mapping, this.onChange, this.handler, this.brush, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                TextFieldValue inputResult = (TextFieldValue) this.subject;
                ImeOptions keyboardConfig = (ImeOptions) this.options;
                // The argument order here differs from the constructor's: enabled comes after
                // brush, ImeOptions and KeyboardActions follow maxLines, and focusable and
                // multiline come after those. Swapping two arguments of the same type would still
                // compile but quietly change behavior.
                CoreTextFieldKt.CoreTextField(inputResult, this.callback, this.modifier, this.style, this.mapping, this.onChange, this.handler, this.brush, this.enabled, this.minLines, this.maxLines, keyboardConfig, this.spec, this.focusable, this.multiline, (kotlin.jvm.functions.Function3) this.action, null, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults), 65536);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 constructor; it stores its arguments in the same fields that kind 0 uses.
     */
    public ResolvedFontContent(TextFieldValue inputResult, Function1 function1, Modifier modifier, TextStyle textStyle, VisualTransformation transform, Function1 function12, MutableInteractionSource interactions, Brush solidColorBrush, boolean enabled, int minCount, int maxCount, ImeOptions keyboardConfig, KeyboardActions pointerSpec, boolean focusable, boolean multiline, ComposableLambda actionFunction, int changed, int defaults) {
        this.kind = 1;
        this.subject = inputResult;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focusable = focusable;
        this.style = textStyle;
        this.options = keyboardConfig;
        this.spec = pointerSpec;
        this.multiline = multiline;
        this.minLines = minCount;
        this.maxLines = maxCount;
        this.mapping = transform;
        this.onChange = function12;
        this.handler = interactions;
        this.brush = solidColorBrush;
        this.action = actionFunction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
