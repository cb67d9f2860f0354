package app.ui;

import app.firmware.FirmwareLocalState;

/**
 * Kinds 1, 2 and every other value all call showDownloadState; only kind 0 calls
 * showProgressDetails. The int i is not stored.
 */
public final class ViewBinderAction implements a7.e_2 {
    public final int kind;
    public final FirmwareLocalState binder;

    public ViewBinderAction(FirmwareLocalState binder, int i, int kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is only unboxed, so null or a non-Integer fails here. The
                // callee always gets e1.t_2.x(1).
                int x = e1.t_2.x(1);
                FileListKt.showProgressDetails(this.binder, composer, x);
                break;
            }
            case 1: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(1);
                FileListKt.showDownloadState(this.binder, composer, x);
                break;
            }
            case 2: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(1);
                FileListKt.showDownloadState(this.binder, composer, x);
                break;
            }
            default: {
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(1);
                FileListKt.showDownloadState(this.binder, composer, x);
                break;
            }
        }
        return p6.a0_2.a;
    }
}
