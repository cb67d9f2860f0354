package app.grid;

import e1.n0_2;

import p.s1_2;

import s.n2_2;
import s.q1_2;

import w.p1_2;

/**
 * Re-invokes a.b_2.b with the captured arguments, taking the composer from the first argument.
 */
public final class GridItemContent implements a7.e_2 {
    public final UnitValue state;
    public final SlotsProvider slots;
    public final u1.q_2 modifier;
    public final p1_2 contentPadding;
    public final q1_2 behavior;
    public final boolean enabled;
    public final s1_2 effect;
    public final float mainSpacing;
    public final float crossSpacing;
    public final a7.c_2 content;
    public final int changed;
    public final int changedDefault;

    public GridItemContent(UnitValue state, SlotsProvider slots, u1.q_2 modifier, p1_2 contentPadding, q1_2 behavior,
            boolean enabled, s1_2 effect, float mainSpacing, float crossSpacing, a7.c_2 content, int changed, int changedDefault) {
        n2_2 orientation = n2_2.Vertical;
        this.state = state;
        this.slots = slots;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.behavior = behavior;
        this.enabled = enabled;
        this.effect = effect;
        this.mainSpacing = mainSpacing;
        this.crossSpacing = crossSpacing;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2_2 orientation = n2_2.Vertical;
        n0_2 composer = (n0_2) obj;
        // Bit 0 is set on the stored changed flags before they are passed on; the default flags go
        // through x() without that bit.
        int updatedChanged = e1.t_2.x(this.changed | 1);
        int updatedDefault = e1.t_2.x(this.changedDefault);
        a.b_2.b(state, slots, modifier, contentPadding, behavior, enabled, effect, mainSpacing, crossSpacing, content, composer,
                updatedChanged, updatedDefault);
        return p6.a0_2.a;
    }
}
