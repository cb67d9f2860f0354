/*
 * Composable wrapper that calls EditorScreens.ShowDetailSheet with the nine values captured at
 * construction. It uses change flags computed from a fixed constant rather than the flags it is
 * invoked with.
 */
package app.editor;

public final class EditorOverlayContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;
    public final String tag;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function2 leading;
    public final kotlin.jvm.functions.Function2 trailing;
    public final kotlin.jvm.functions.Function1 onClose;

    public EditorOverlayContent(String title, String subtitle, int width, int height, String tag, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function2 leading, kotlin.jvm.functions.Function2 trailing, kotlin.jvm.functions.Function1 onClose, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.tag = tag;
        this.onAction = onAction;
        this.leading = leading;
        this.trailing = trailing;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The caller's changed value is only cast, which throws if it is null or not an Integer.
        // The flags passed on always come from this fixed constant.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
        // Argument order must match ShowDetailSheet; leading and trailing share the Function2
        // type, so a swap would compile unnoticed.
        EditorScreens.ShowDetailSheet(title, subtitle, width, height, tag, onAction, leading, trailing, onClose, composer2, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
