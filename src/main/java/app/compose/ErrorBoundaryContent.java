/*
 * Composable two-argument lambda that renders a text field in one of two ways, chosen by kind,
 * which each constructor fixes. Kind 0 forwards its captured arguments to TextFields.valueField.
 * Kind 1 calls TextFields.stringField with a minimum-size modifier and a decoration lambda. Both
 * read the composer and an Integer of change flags from invoke's two arguments. The untyped slots
 * hold different types per kind, so they are cast only inside the matching branch, and a
 * mismatched instance would fail there with ClassCastException.
 */
package app.compose;

import io.github.bszapp.dzjq42.R;

import kotlin.Unit;
import app.ble.connection.FieldColors;
import app.ble.connection.FieldDecoration;
import app.ble.connection.FieldDefaults;
import app.color.FontSpec;
import app.color.SolidColorBrush;
import app.foundation.SizeModifiers;
import app.functions.Function1;
import app.functions.Function2;
import app.input.InputResult;
import app.input.TextTransform;
import app.interaction.InteractionTracker;
import app.lambda.ActionFunction;
import app.lambda.ComposableLambdaFactory;
import app.modifier.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.util.UiDimens;
import app.ui.util.UiHelpers;

public final class ErrorBoundaryContent implements Function2 {
    /**
     * Set to 0 by the InputResult constructor and to 1 by the FieldColors constructor; any value
     * other than 0 takes the kind 1 branch.
     */
    public final int kind;
    /**
     * Holds the InputResult for kind 0 and the FieldColors for kind 1. Likewise, extra, secondary
     * and tertiary hold a Function1, SolidColorBrush and ActionFunction for kind 0, but a String,
     * Function2 and FontSpec for kind 1.
     */
    public final Object payload;
    public final Object extra;
    public final Function1 callback;
    public final Modifier content;
    public final boolean isEnabled;
    public final TextStyle style;
    public final TextKeyboardOptions keyboardOptions;
    public final CaptureSpec spec;
    public final boolean isWrapped;
    public final int maxLines;
    public final int minLines;
    public final TextTransform mapping;
    public final InteractionTracker handler;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Kind 0 constructor; its trailing changed argument is not stored, because invoke passes fixed
     * flags instead.
     */
    public ErrorBoundaryContent(InputResult inputResult, Function1 function1, Modifier modifier, boolean enabled, TextStyle textStyle, TextKeyboardOptions options, CaptureSpec pointerSpec, boolean wrapped, int maxCount, int minCount, TextTransform transform, Function1 function12, InteractionTracker interactions, SolidColorBrush solidColorBrush, ActionFunction actionFunction, int changed) {
        this.kind = 0;
        this.payload = inputResult;
        this.callback = function1;
        this.content = modifier;
        this.isEnabled = enabled;
        this.style = textStyle;
        this.keyboardOptions = options;
        this.spec = pointerSpec;
        this.isWrapped = wrapped;
        this.maxLines = maxCount;
        this.minLines = minCount;
        this.mapping = transform;
        this.extra = function12;
        this.handler = interactions;
        this.secondary = solidColorBrush;
        this.tertiary = actionFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object payloadObj = this.payload;
        Object extraObj = this.extra;
        Object secondaryObj = this.secondary;
        Object tertiaryObj = this.tertiary;
        switch (i) {
            case 0:
                InputResult inputResult = (InputResult) payloadObj;
                Function1 function1 = (Function1) extraObj;
                SolidColorBrush solidColorBrush = (SolidColorBrush) secondaryObj;
                ActionFunction actionFunction = (ActionFunction) tertiaryObj;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passing 1 sets bit 0 of the change flags, which makes valueField run its body
                // rather than skip.
                int updated = ComposerUtils.updateChangedFlags(1);
                TextFields.valueField(inputResult, this.callback, this.content, this.isEnabled, this.style, this.keyboardOptions, this.spec, this.isWrapped, this.maxLines, this.minLines, this.mapping, function1, this.handler, solidColorBrush, actionFunction, composer, updated);
                break;
            default:
                FieldColors colors = (FieldColors) payloadObj;
                String str = (String) extraObj;
                Function2 function2 = (Function2) secondaryObj;
                FontSpec fontSpec = (FontSpec) tertiaryObj;
                Composer composer2 = (Composer) obj;
                // (changed & 3) == 2 means no parameter changed and skipping is allowed. For
                // example, changed = 2 lets the composer skip, while 0 or 3 runs the body; bit 0
                // is passed through as well.
                int changed = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    UiHelpers.getStringResource(R.string.default_error_message, composer2);
                    float spacing = UiDimens.SPACING;
                    // The caller's modifier is given at least the field defaults' minimum width
                    // and height before it reaches the field.
                    Modifier sized = SizeModifiers.minSize(this.content, FieldDefaults.MIN_WIDTH, FieldDefaults.MIN_HEIGHT);
                    // Compared with kind 0, this call passes a literal false after isEnabled and a
                    // null where kind 0 passes its Function1. It also builds the cursor brush from
                    // colors.cursorColor and creates a decoration lambda under a fixed key from
                    // the same text, flags, transform, tracker, function2, fontSpec and colors.
                    TextFields.stringField(str, this.callback, sized, this.isEnabled, false, this.style, this.keyboardOptions, this.spec, this.isWrapped, this.maxLines, this.minLines, this.mapping, null, this.handler, new SolidColorBrush(colors.cursorColor), ComposableLambdaFactory.create(1451491557, new FieldDecoration(str, this.isEnabled, this.isWrapped, this.mapping, this.handler, function2, fontSpec, colors), composer2), composer2, 0, 4096);
                } else {
                    // When nothing changed and the composer allows skipping, the output from the
                    // previous composition is kept.
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }

    /**
     * Kind 1 constructor; note that the modifier comes first here, unlike in the kind 0
     * constructor.
     */
    public ErrorBoundaryContent(Modifier modifier, FieldColors colors, String str, Function1 function1, boolean enabled, TextStyle textStyle, TextKeyboardOptions options, CaptureSpec pointerSpec, boolean wrapped, int maxCount, int minCount, TextTransform transform, InteractionTracker interactions, Function2 function2, FontSpec fontSpec) {
        this.kind = 1;
        this.content = modifier;
        this.payload = colors;
        this.extra = str;
        this.callback = function1;
        this.isEnabled = enabled;
        this.style = textStyle;
        this.keyboardOptions = options;
        this.spec = pointerSpec;
        this.isWrapped = wrapped;
        this.maxLines = maxCount;
        this.minLines = minCount;
        this.mapping = transform;
        this.handler = interactions;
        this.secondary = function2;
        this.tertiary = fontSpec;
    }
}
