package app.ui4;

import app.action.TokenProvider;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.update.UpdateStatus;
import composition.Composer;
import composition.ComposerUtils;
import graphics.Painter;
import lambdas.ActionFunction;
import lazy.Unit;

/**
 * Composable body that forwards the values captured at construction, unchanged, to
 * RequestUtils.render on every invocation.
 */
public final class ContentInvoker implements Function2 {
    public final String text;
    public final Function1 firstCallback;
    public final int firstValue;
    public final boolean firstFlag;
    public final UpdateStatus updateStatus;
    public final int secondValue;
    public final TokenProvider tokenProvider;
    public final boolean secondFlag;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    public final Function1 secondCallback;
    public final Action fourthAction;
    public final Painter painter;
    public final Function1 thirdCallback;
    public final Action fifthAction;
    public final ActionFunction content;

    public ContentInvoker(
            String text,
            Function1 firstCallback,
            int firstValue,
            boolean firstFlag,
            UpdateStatus updateStatus,
            int secondValue,
            TokenProvider tokenProvider,
            boolean secondFlag,
            Action firstAction,
            Action secondAction,
            Action thirdAction,
            Function1 secondCallback,
            Action fourthAction,
            Painter painter,
            Function1 thirdCallback,
            Action fifthAction,
            ActionFunction content,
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
        // Unboxing throws NullPointerException if the changed argument is null. The mask itself
        // does not affect the flags passed on.
        changed.intValue();

        // Flags come from the constant 1, not from the caller's mask, so render receives the same
        // change flags on every call.
        int flags = ComposerUtils.updateChangedFlags(1);
        RequestUtils.render(text, firstCallback, firstValue, firstFlag, updateStatus, secondValue, tokenProvider, secondFlag, firstAction, secondAction, thirdAction, secondCallback, fourthAction, painter, thirdCallback, fifthAction, content, composer, flags);
        // Function2 must return an Object, so the unit value stands in for no result.
        return Unit.INSTANCE;
    }
}
