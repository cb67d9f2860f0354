/*
 * Zero-argument action that hands the stored key to callback and returns Unit. The kind number has
 * no effect on what happens.
 */
package app.editor;

import app.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionCallback implements Function0 {
    public final int kind;
    public final String key;
    public final Function1 callback;


    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 and the default all make the same call with key, so any kind value,
        // including a negative one, gives the same result.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.key);
                return Unit.INSTANCE;

            case 1:
                this.callback.invoke(this.key);
                return Unit.INSTANCE;

            case 2:
                this.callback.invoke(this.key);
                return Unit.INSTANCE;

            default:
                this.callback.invoke(this.key);
                return Unit.INSTANCE;
        }

    }


    public ClickActionCallback(int kind,Function1 callback, String key) {
        this.kind = kind;
        this.callback = callback;
        this.key = key;

    }
}
