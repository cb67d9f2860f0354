package app.compose;

import lazy.Unit;
import app.color.SolidColorBrush;
import app.functions.Function1;
import app.functions.Function2;
import app.input.InputResult;
import app.input.KeyboardConfig;
import app.input.TextTransform;
import app.interaction.InteractionTracker;
import app.lambda.ActionFunction;
import app.modifier.Modifier;
import app.project.TextStyle;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

/**
 * Restart block for two text-field composables. kind 0 comes from the String constructor and kind
 * 1 from the InputResult constructor. subject and options are cast per kind.
 */
public final class ResolvedFontContent implements Function2 {
    public final int kind;
    public final Object subject;
    public final Function1 callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean focusable;
    public final TextStyle style;
    public final Object options;
    public final CaptureSpec spec;
    public final boolean multiline;
    public final int minLines;
    public final int maxLines;
    public final TextTransform mapping;
    public final Function1 onChange;
    public final InteractionTracker handler;
    public final SolidColorBrush brush;
    public final ActionFunction action;
    public final int changed;
    public final int defaults;

    public ResolvedFontContent(String str, Function1 function1, Modifier modifier, boolean enabled, boolean focusable, TextStyle textStyle, TextKeyboardOptions keyboardOptions, CaptureSpec pointerSpec, boolean multiline, int minCount, int maxCount, TextTransform transform, Function1 function12, InteractionTracker interactions, SolidColorBrush solidColorBrush, ActionFunction actionFunction, int changed, int defaults) {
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
                // Bit 1 is forced into the stored changed flags before they are adjusted. defaults
                // is passed on unadjusted.
                TextFields.stringField((String) this.subject, this.callback, this.modifier, this.enabled, this.focusable, this.style, (TextKeyboardOptions) this.options, this.spec, this.multiline, this.minLines, this.maxLines, this.mapping, this.onChange, this.handler, this.brush, this.action, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                InputResult inputResult = (InputResult) this.subject;
                KeyboardConfig keyboardConfig = (KeyboardConfig) this.options;
                // Unlike kind 0, kind 1 also runs defaults through updateChangedFlags. Arguments
                // are reordered to match render's own parameter order.
                CoreTextField.render(inputResult, this.callback, this.modifier, this.style, this.mapping, this.onChange, this.handler, this.brush, this.enabled, this.minLines, this.maxLines, keyboardConfig, this.spec, this.focusable, this.multiline, this.action, composer, ComposerUtils.updateChangedFlags(this.changed | 1), ComposerUtils.updateChangedFlags(this.defaults));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 constructor. Its parameter order differs from kind 0, but it writes the same named
     * fields, so invoke can forward each one to its target.
     */
    public ResolvedFontContent(InputResult inputResult, Function1 function1, Modifier modifier, TextStyle textStyle, TextTransform transform, Function1 function12, InteractionTracker interactions, SolidColorBrush solidColorBrush, boolean enabled, int minCount, int maxCount, KeyboardConfig keyboardConfig, CaptureSpec pointerSpec, boolean focusable, boolean multiline, ActionFunction actionFunction, int changed, int defaults) {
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
