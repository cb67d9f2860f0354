/*
 * Captures every argument of one alert-dialog call so the call can be made later from a
 * composition. invoke casts its first argument to Composer, ignores the int second argument, and
 * passes the fourteen stored values in field order, then the composer and two flag ints. kind
 * chooses between AlertDialogKt.AlertDialogImpl and AndroidAlertDialog_androidKt.AlertDialog. The
 * fields are final and set once in the constructor, so each invoke repeats the same call with the
 * same values.
 */
package app.ble.connection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import compose.AlertDialogKt;
import compose.AndroidAlertDialog_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two calls with the captured arguments. Kind 0 calls material3 AlertDialogImpl and any
 * other kind calls material3 AlertDialog.
 */
public final class ContentLambda2 implements Function2 {
    /**
     * Selects the target in invoke: 0 picks AlertDialogImpl, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    public final Function0 content;
    public final ComposableLambda contentAlignment;
    public final Modifier modifier;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final Function2 overlineContent;
    public final Shape shape;
    /**
     * These four longs and borderWidth reach the callee purely by position, so the callee's
     * parameter order, not these field names, decides what each one means.
     */
    public final long containerColor;
    public final long contentColor;
    public final long tonalElevation;
    public final long shadowElevation;
    public final float borderWidth;
    public final DialogProperties textStyle;
    /**
     * changedFlags is always forwarded with bit 0 forced on. extraFlags goes through updateChangedFlags only
     * on the kind 0 path; the other path passes it unchanged.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * kind is the last parameter but is stored first; the other parameters map one to one onto the
     * fields in declaration order, and none of them is checked.
     */
    public ContentLambda2(Function0 action, ComposableLambda actionFunction, 
                                          Modifier modifier, Function2 leading, Function2 trailing, 
                                          Function2 supporting, Function2 overline, Shape fontSpec, 
                                          long color1, long color2, long elevation1, long elevation2, 
                                          float f, DialogProperties textStyle, int flags1, int flags2, int kind) {
        this.kind = kind;
        this.content = action;
        this.contentAlignment = actionFunction;
        this.modifier = modifier;
        this.leadingContent = leading;
        this.trailingContent = trailing;
        this.supportingContent = supporting;
        this.overlineContent = overline;
        this.shape = fontSpec;
        this.containerColor = color1;
        this.contentColor = color2;
        this.tonalElevation = elevation1;
        this.shadowElevation = elevation2;
        this.borderWidth = f;
        this.textStyle = textStyle;
        this.changedFlags = flags1;
        this.extraFlags = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object ignore) {
        Composer comp = (Composer) composer;
        // The second argument is only unboxed, yet a null there throws NullPointerException and a
        // non-Integer throws ClassCastException before any dialog call is made.
        int unused = (Integer) ignore;
        
        // Each branch ends in break, so exactly one dialog call is made per invoke.
        switch (this.kind) {
            case 0:
                AlertDialogKt.AlertDialogImpl(this.content, this.contentAlignment, this.modifier, 
                        this.leadingContent, this.trailingContent, this.supportingContent, 
                        this.overlineContent, this.shape, this.containerColor, this.contentColor, 
                        this.tonalElevation, this.shadowElevation, this.borderWidth, this.textStyle, 
                        comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 
                        RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
                break;
            default:
                AndroidAlertDialog_androidKt.AlertDialog(this.content, this.contentAlignment, this.modifier, 
                        this.leadingContent, this.trailingContent, this.supportingContent, 
                        this.overlineContent, this.shape, this.containerColor, this.contentColor, 
                        this.tonalElevation, this.shadowElevation, this.borderWidth, this.textStyle, 
                        comp, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
        }
        
        // Both kinds return Unit.
        return Unit.INSTANCE;
    }
}
