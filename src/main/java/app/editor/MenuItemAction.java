/*
 * Each instance is built with one kind and one callback, and invoking it repeats the same single
 * call every time. The instance holds no other state, so the same value is sent on every
 * invocation.
 */
package app.editor;

import app.feed.SizeFilterAll;
import app.feed.TagExclusionFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Calls callback with a fixed argument chosen by kind. The argument type varies between Integer,
 * String, Boolean, material3 DisplayMode, filter singleton and null, so the callback must accept what its kind
 * sends.
 */
public final class MenuItemAction implements Function0 {

    /**
     * Kinds 0 to 12 each send a fixed value, and any other value sends null.
     */
    public final int kind;
    public final Function1 callback;


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 sends the Integer 0 through autoboxing, not a String.
                this.callback.invoke(0);
                return Unit.INSTANCE;


            case 1:
                // Kinds 1 to 4 send fixed lowercase strings, so any comparison on the receiving
                // side must use exactly the same spelling.
                this.callback.invoke("group");
                return Unit.INSTANCE;

            case 2:
                this.callback.invoke("rectangle");
                return Unit.INSTANCE;

            case 3:
                this.callback.invoke("text");
                return Unit.INSTANCE;


            case 4:
                this.callback.invoke("qrcode");
                return Unit.INSTANCE;

            case 5:
                // Kinds 5 and 6 both send false. Only their return values differ.
                this.callback.invoke(false);
                return Unit.INSTANCE;

            case 6:
                this.callback.invoke(false);
                // Kind 6 alone returns Boolean true instead of Unit, so a caller that reads the
                // result gets true here.
                return true;

            case 7:
                // DisplayMode.box wraps the raw int, giving 1 for kind 7 and 0 for kind 8.
                this.callback.invoke(compose.DisplayMode.box(1));
                return Unit.INSTANCE;

            case 8:
                this.callback.invoke(compose.DisplayMode.box(0));
                return Unit.INSTANCE;

            case 9:
                this.callback.invoke("https://portal.example/#/loginonly");
                return Unit.INSTANCE;

            case 10:
                this.callback.invoke("");
                return Unit.INSTANCE;

            case 11:
                // Kinds 11 and 12 send the INSTANCE object of their filter class, not a new object
                // per call.
                this.callback.invoke(SizeFilterAll.INSTANCE);
                return Unit.INSTANCE;

            case 12:
                this.callback.invoke(TagExclusionFilter.INSTANCE);
                return Unit.INSTANCE;


            default:
                // Any kind outside 0 to 12 passes null, so the callback must accept a null
                // argument.
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }

    }


    public MenuItemAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;

    }
}
