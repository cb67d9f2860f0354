package app.editor;

/**
 * Forwards its sixteen captured fields to ElementCanvasKt.elementCanvas; the trailing int
 * constructor argument is not stored.
 */
public final class EditorToolbarContent implements a7.e_2 {
    public final f0.f_2 modifier;
    public final TemplateEditorElementItem config;
    public final String text;
    public final float width;
    public final float height;
    public final float padding;
    public final float spacing;
    public final float radius;
    public final b2.h_2 brush;
    public final a7.e_2 leading;
    public final a7.f_2 onLeadingClick;
    public final a7.e_2 trailing;
    public final a7.f_2 onTrailingClick;
    public final a7.h_2 content;
    public final a7.a_2 onDismiss;
    public final u1.q_2 layout;

    public EditorToolbarContent(f0.f_2 modifier, TemplateEditorElementItem config, String text, float width, float height, float padding, float spacing, float radius, b2.h_2 brush, a7.e_2 leading, a7.f_2 onLeadingClick, a7.e_2 trailing, a7.f_2 onTrailingClick, a7.h_2 content, a7.a_2 onDismiss, u1.q_2 layout, int i) {
        this.modifier = modifier;
        this.config = config;
        this.text = text;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.radius = radius;
        this.brush = brush;
        this.leading = leading;
        this.onLeadingClick = onLeadingClick;
        this.trailing = trailing;
        this.onTrailingClick = onTrailingClick;
        this.content = content;
        this.onDismiss = onDismiss;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be an Integer: the cast throws on any other type and getClass throws on
        // null, though its value is otherwise unused.
        e1.n0_2 composer2 = (e1.n0_2) composer;
        ((Integer) changed).getClass();
        // A fixed 1 goes through e1.t_2.x instead of the caller's flags.
        int changedFlags = e1.t_2.x(1);
        f0.f_2 modifier = this.modifier;
        TemplateEditorElementItem config = this.config;
        String text = this.text;
        float width = this.width;
        float height = this.height;
        float padding = this.padding;
        float spacing = this.spacing;
        float radius = this.radius;
        b2.h_2 brush = this.brush;
        a7.e_2 leading = this.leading;
        a7.f_2 onLeadingClick = this.onLeadingClick;
        a7.e_2 trailing = this.trailing;
        a7.f_2 onTrailingClick = this.onTrailingClick;
        a7.h_2 content = this.content;
        a7.a_2 onDismiss = this.onDismiss;
        u1.q_2 layout = this.layout;
        // Five float parameters sit side by side, so swapping width, height, padding, spacing or
        // radius still compiles; keep the order matching elementCanvas.
        ElementCanvasKt.elementCanvas(modifier, config, text, width, height, padding, spacing, radius, brush, leading, onLeadingClick, trailing, onTrailingClick, content, onDismiss, layout, composer2, changedFlags);
        return p6.a0_2.a;
    }
}
