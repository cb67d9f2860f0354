/*
 * Replays one of two composables with arguments captured at construction: kind 0 calls
 * PickerScreensKt.ActionButton, and kind 1 calls EditorComponents.FontSizeRow. Both pass
 * updateChangedFlags(flags | 1) as change bits and pass modifiers unchanged as the last argument.
 * Neither reads changedArg, and both return Unit.
 */
package app.ble.ui;

import app.editor.EditorComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

public final class TextContent implements Function2 {

    public final int kind;
    public final int flags;

    public final int modifiers;

    public final Function0 action;

    public final boolean flag;

    /**
     * Shared slots whose type depends on kind. For kind 1 they hold the two strings; for kind 0,
     * text2 holds the Modifier and text1 holds the second action.
     */
    public final Object text1;
    public final Object text2;
    public final Function2 content;

    public TextContent(String text, String text2, boolean flag, Function0 action, Function2 function2, int flags, int modifiers) {
        kind = 1;

        text1 = text;
        this.text2 = text2;
        this.flag = flag;

        this.action = action;
        content = function2;

        this.flags = flags;
        this.modifiers = modifiers;
    }

    /**
     * action3 must also implement kotlin's Function3, because invoke casts content to that type
     * for ActionButton.
     */
    public TextContent(
            boolean flag,
            Function0 action,

            Modifier modifier,
            Function0 action2,
            ComposableLambda action3,

            int flags,
            int modifiers
    ) {
        this.kind = 0;

        this.flag = flag;
        this.action = action;

        this.text2 = modifier;
        this.text1 = action2;
        this.content = action3;

        this.flags = flags;
        this.modifiers = modifiers;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch(this.kind) {
            case 0 -> {
                // These reads mirror the kind 0 constructor, taking text2 back as the Modifier and
                // text1 back as the Function0. Swapping them throws ClassCastException.
                Modifier modifier = (Modifier) this.text2;
                Function0 action = (Function0) this.text1;
                kotlin.jvm.functions.Function3 function = (kotlin.jvm.functions.Function3) this.content;

                Composer composer = (Composer) composerArg;

                // Setting bit 0 forces the call to run; for flags = 4 the value given to
                // updateChangedFlags is 5.
                PickerScreensKt.ActionButton(
                        this.flag,
                        this.action,
                        modifier,
                        action,
                        function,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                        this.modifiers);

                yield Unit.INSTANCE;
            }
            default -> {
                String text = (String) this.text1;
                String text2 = (String) this.text2;

                Composer composer = (Composer) composerArg;

                // content is passed as the kotlin Function2 it was stored as, with no cast.
                EditorComponents.FontSizeRow(
                        text,
                        text2,

                        this.flag,
                        this.action,
                        this.content,
                        composer,

                        RecomposeScopeImplKt.updateChangedFlags(
                                this.flags | 1),
                        this.modifiers);

                yield Unit.INSTANCE;
            }
        };
    }
}
