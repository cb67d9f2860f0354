package app.ble.connection;

public final class ActionHandler implements a7.c_2 {

    public final int kind;
    public final e2.c_2 action;

    public ActionHandler(e2.c_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                e2.c_2 action = this.action;
                a.b_2.p((v2.h0_2) obj, action);
                break;
            }
            default: {
                e2.c_2 action = this.action;
                a.b_2.p((v2.h0_2) obj, action);
                break;
            }
        }
        return p6.a0_2.a;
    }
}
