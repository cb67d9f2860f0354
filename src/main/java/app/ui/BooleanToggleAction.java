package app.ui;

/**
 * Ignores the int i and the incoming int, and always forwards enabled, visible and e1.t_2.x(1).
 */
public final class BooleanToggleAction implements a7.e_2 {
    public final boolean enabled;
    public final boolean visible;

    public BooleanToggleAction(int i, boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        ((Integer) obj2).intValue();
        int x = e1.t_2.x(1);
        BleScreens.EmptyDeviceList(this.enabled, this.visible, composer, x);
        return p6.a0_2.a;
    }
}
