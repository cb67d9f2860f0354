/*
 * Captures seventeen values at construction. Each time it is invoked with a composer, it calls
 * NavigationKt.NavigationHost with those values in the same order plus two change words. It builds
 * both words from constants, so the parent's changed value has no effect on how NavigationHost
 * compares its inputs.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.action.StateHolder;
import app.update.UpdateStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that forwards the values captured at construction, unchanged, to
 * NavigationKt.NavigationHost on every invocation.
 */
public final class ContentInvoker implements Function2 {
    /**
     * Every field is final and set once, so changing any argument passed to NavigationHost means
     * building a new ContentInvoker.
     */
    public final String text;
    public final Function1 firstCallback;
    public final int firstValue;
    public final boolean firstFlag;
    public final UpdateStatus updateStatus;
    public final int secondValue;
    public final StateHolder tokenProvider;
    public final boolean secondFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 secondCallback;
    public final Function0 fourthAction;
    public final Painter painter;
    public final Function1 thirdCallback;
    public final Function0 fifthAction;
    public final Function2 content;

    public ContentInvoker(
            String text,
            Function1 firstCallback,
            int firstValue,
            boolean firstFlag,
            UpdateStatus updateStatus,
            int secondValue,
            StateHolder tokenProvider,
            boolean secondFlag,
            Function0 firstAction,
            Function0 secondAction,
            Function0 thirdAction,
            Function1 secondCallback,
            Function0 fourthAction,
            Painter painter,
            Function1 thirdCallback,
            Function0 fifthAction,
            Function2 content,
            int flags
    ) {
        this.text = text;
        this.firstCallback = firstCallback;
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.updateStatus = updateStatus;
        this.secondValue = secondValue;
        this.tokenProvider = tokenProvider;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.secondCallback = secondCallback;
        this.fourthAction = fourthAction;
        this.painter = painter;
        this.thirdCallback = thirdCallback;
        this.fifthAction = fifthAction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        // The value is discarded. Unboxing only makes a null changed argument throw
        // NullPointerException.
        changed.intValue();

        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // NavigationHost has 17 parameters, so it takes a second change word (parameters 11 on);
        // it is 0 here (R8 had dropped it as a constant).
        NavigationKt.NavigationHost(text, firstCallback, firstValue, firstFlag, updateStatus, secondValue, tokenProvider, secondFlag, firstAction, secondAction, thirdAction, secondCallback, fourthAction, painter, thirdCallback, fifthAction, content, composer, flags, RecomposeScopeImplKt.updateChangedFlags(0));
        // Function2 must return an object, and Unit carries no result.
        return Unit.INSTANCE;
    }
}
