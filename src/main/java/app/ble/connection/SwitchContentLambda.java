package app.ble.connection;

/**
 * Replays y0.hc.b with the captured arguments, using the composer handed to invoke.
 */
public final class SwitchContentLambda implements a7.e_2 {
    public final boolean enabled;
    public final a7.a_2 onValueChange;
    public final u1.q_2 modifier;
    public final boolean selected;
    public final a7.e_2 content;
    public final long containerColor;
    public final long contentColor;
    public final int changedFlags;
    public final int extraFlags;

    public SwitchContentLambda(boolean enabled, a7.a_2 onValueChange, u1.q_2 modifier, 
                                               boolean selected, a7.e_2 content, long containerColor, 
                                               long contentColor, int changedFlags, int extraFlags) {
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.selected = selected;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignore) {
        e1.n0_2 comp = (e1.n0_2) composer;
        // Throws if the second argument is null or not an Integer. Its value is not used.
        int unused = (Integer) ignore;
        
        // Bit 0 of changedFlags is always set on replay, and extraFlags is passed as captured.
        y0.hc.b(this.enabled, this.onValueChange, this.modifier, this.selected, 
                this.content, this.containerColor, this.contentColor, comp, 
                e1.t_2.x(this.changedFlags | 1), this.extraFlags);
        
        return p6.a0_2.a;
    }
}
