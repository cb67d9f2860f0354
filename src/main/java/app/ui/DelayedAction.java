package app.ui;

import app.ui9.ScreenComposablesKt;

/**
 * Each kind forwards tag, startMillis and endMillis in that order to a different composable. None
 * of them range-checks startMillis against endMillis.
 */
public final class DelayedAction implements a7.e_2 {
    public final int kind;
    public final String tag;
    public final long startMillis;
    public final long endMillis;

    /**
     * The constructor takes tag last and both longs before it, which differs from the field order.
     * The int i is not stored.
     */
    public DelayedAction(int i, int kind, long startMillis, long endMillis, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                // The callee gets e1.t_2.x(1) rather than the incoming int.
                int x = e1.t_2.x(1);
                FileListKt.showSizeLabel(this.tag, this.startMillis, this.endMillis, composer, x);
                break;
            }
            case 1: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(1);
                ScreenComposablesKt.StatusText(this.tag, this.startMillis, this.endMillis, composer, x);
                break;
            }
            default: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(1);
                ScreenComposablesKt.SectionTitle(this.tag, this.startMillis, this.endMillis, composer, x);
                break;
            }
        }
        return p6.a0_2.a;
    }
}
