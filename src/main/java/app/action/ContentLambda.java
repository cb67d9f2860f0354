package app.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A merged composable lambda over one captured content; only kind 7 is called (UpdateDialogLambda
 * kind 14: a tree node's content, drawn under the depth and path that kind provides).
 */
public final class ContentLambda implements Function2 {
    public final Object content;
    public final int kind;

    public ContentLambda(Object content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (this.kind != 7) {
            throw new IllegalStateException("ContentLambda kind " + this.kind + " is not written");
        }
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ((ComposableLambda) this.content).invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
