package app.editor;

/**
 * Opens the detail sheet with the captured values; the trailing int constructor argument is not
 * stored.
 */
public final class EditorOverlayContent implements a7.e_2 {
    public final String title;
    public final String subtitle;
    public final int width;
    public final int height;
    public final String tag;
    public final a7.a_2 onAction;
    public final a7.e_2 leading;
    public final a7.e_2 trailing;
    public final a7.c_2 onClose;

    public EditorOverlayContent(String title, String subtitle, int width, int height, String tag, a7.a_2 onAction, a7.e_2 leading, a7.e_2 trailing, a7.c_2 onClose, int i) {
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
        e1.n0_2 composer2 = (e1.n0_2) composer;
        ((Integer) changed).getClass();
        // The caller's changed value is ignored and the same constant is passed on every call.
        int changedFlags = e1.t_2.x(196609);
        EditorScreens.ShowDetailSheet(title, subtitle, width, height, tag, onAction, leading, trailing, onClose, composer2, changedFlags);
        return p6.a0_2.a;
    }
}
