/*
 * Re-invokes DatePickerDialog with the nine values captured at construction, passing a fresh
 * Composer each time it runs.
 */
package app.ble.connection;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import compose.DatePickerDialog_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each invoke ignores the Integer argument and uses a fixed changed mask, so every re-run passes
 * DatePickerDialog the same flags.
 */
public final class ContentLambda implements Function2 {
    public final Function0 $onDismiss;
    public final ComposableLambda $shape;
    public final Modifier $modifier;
    public final Function2 $content;
    public final Shape $textStyle;
    public final float $elevation;
    /**
     * Despite its name, this holds the DatePickerColors passed as the seventh constructor
     * argument.
     */
    public final DatePickerColors $properties;
    /**
     * Despite its name, this holds the DialogProperties passed as the eighth constructor argument.
     */
    public final DialogProperties $sheetState;
    public final ComposableLambda $contentShape;

    public ContentLambda(Function0 action, ComposableLambda actionFunction, Modifier modifier, Function2 function2, Shape fontSpec, float f, DatePickerColors properties, DialogProperties sheetState, ComposableLambda actionFunction2, int flags) {
        this.$onDismiss = action;
        this.$shape = actionFunction;
        this.$modifier = modifier;
        this.$content = function2;
        this.$textStyle = fontSpec;
        this.$elevation = f;
        this.$properties = properties;
        this.$sheetState = sheetState;
        this.$contentShape = actionFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The fixed constant goes through updateChangedFlags before use, and the call that follows
        // passes 0 as its last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(100666423);
        DatePickerDialog_androidKt.DatePickerDialog(this.$onDismiss, this.$shape, this.$modifier, this.$content, this.$textStyle, this.$elevation, this.$properties, this.$sheetState, this.$contentShape, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
