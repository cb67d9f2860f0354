package app.ble.connection;

/**
 * Replays one of two calls with the captured arguments. Kind 0 calls y0.i_2.c and any other kind
 * calls y0.o1_2.a.
 */
public final class ContentLambda2 implements a7.e_2 {
    public final int kind;
    public final a7.a_2 content;
    public final o1.f_2 contentAlignment;
    public final u1.q_2 modifier;
    public final a7.e_2 leadingContent;
    public final a7.e_2 trailingContent;
    public final a7.e_2 supportingContent;
    public final a7.e_2 overlineContent;
    public final b2.a1_2 shape;
    public final long containerColor;
    public final long contentColor;
    public final long tonalElevation;
    public final long shadowElevation;
    public final float borderWidth;
    public final w3.w_2 textStyle;
    /**
     * changedFlags is always forwarded with bit 0 forced on. extraFlags goes through e1.t_2.x only
     * on the kind 0 path; the other path passes it unchanged.
     */
    public final int changedFlags;
    public final int extraFlags;

    public ContentLambda2(a7.a_2 action, o1.f_2 actionFunction, 
                                          u1.q_2 modifier, a7.e_2 leading, a7.e_2 trailing, 
                                          a7.e_2 supporting, a7.e_2 overline, b2.a1_2 fontSpec, 
                                          long color1, long color2, long elevation1, long elevation2, 
                                          float f, w3.w_2 textStyle, int flags1, int flags2, int kind) {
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
        e1.n0_2 comp = (e1.n0_2) composer;
        // The second argument must be a non-null Integer, or the cast or unboxing throws. Its
        // value is never used.
        int unused = (Integer) ignore;
        
        switch (this.kind) {
            case 0:
                // The field named shape holds the constructor argument fontSpec. Both calls
                // receive the same fourteen values in the same order.
                y0.i_2.c(this.content, this.contentAlignment, this.modifier, 
                        this.leadingContent, this.trailingContent, this.supportingContent, 
                        this.overlineContent, this.shape, this.containerColor, this.contentColor, 
                        this.tonalElevation, this.shadowElevation, this.borderWidth, this.textStyle, 
                        comp, e1.t_2.x(this.changedFlags | 1), 
                        e1.t_2.x(this.extraFlags));
                break;
            default:
                y0.o1_2.a(this.content, this.contentAlignment, this.modifier, 
                        this.leadingContent, this.trailingContent, this.supportingContent, 
                        this.overlineContent, this.shape, this.containerColor, this.contentColor, 
                        this.tonalElevation, this.shadowElevation, this.borderWidth, this.textStyle, 
                        comp, e1.t_2.x(this.changedFlags | 1), this.extraFlags);
                break;
        }
        
        // Both kinds return p6.a0_2.a.
        return p6.a0_2.a;
    }
}
