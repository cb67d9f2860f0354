package app.ui;

import app.action.ActionThunk;
import app.action.StateSetter;
import app.ble.coroutine.ExecutionState;
import app.ui4.MainScreenKt;

/**
 * Six Object-typed fields plus binder are shared by two kinds with unrelated contents. invoke
 * casts them per kind, so each field's type depends on which constructor ran.
 */
public final class MultiModeContent implements a7.e_2 {
    public final int kind;
    public final Object owner;
    public final p6.c_2 binder;
    public final Object state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 0. The session may be null; invoke then reads it from sessionState on every call.
     */
    public MultiModeContent(AppSession session, o1.f_2 launcher, e1.j1_2 launchState, e1.j1_2 sessionState, e1.j1_2 executionState, a7.a_2 onStart, a7.a_2 onCancel, a7.a_2 onClose) {
        this.kind = 0;
        this.owner = session;
        this.binder = launcher;
        this.state = launchState;
        this.first = sessionState;
        this.second = executionState;
        this.third = onStart;
        this.fourth = onCancel;
        this.fifth = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                AppSession session = (AppSession) this.owner;
                o1.f_2 launcher = (o1.f_2) this.binder;
                e1.j1_2 launchState = (e1.j1_2) this.state;
                // Stored as e1.j1_2 but only read through getValue here.
                e1.a3_2 sessionState = (e1.j1_2) this.first;
                e1.a3_2 executionState = (e1.j1_2) this.second;
                a7.a_2 onStart = (a7.a_2) this.third;
                a7.a_2 onCancel = (a7.a_2) this.fourth;
                a7.a_2 onClose = (a7.a_2) this.fifth;
                e1.n0_2 composer = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    int i = -1;
                    if (session == null) {
                        session = (AppSession) sessionState.getValue();
                    }
                    if (session != null) {
                        // Mapped value 1 takes the execution branch and 2 invokes the launcher.
                        // Any other mapped value reaches the throw below.
                        i = RequestUtils.$SwitchMap$app$ui$AppSession[session.ordinal()];
                    }
                    // i stays -1 only when the session and sessionState's value are both null.
                    // That path only calls a0 and q with 1469143857.
                    if (i != -1) {
                        Object empty = e1.n_2.a;
                        if (i != 1) {
                            if (i == 2) {
                                composer.a0(-1701306671);
                                boolean changed = composer.g(launchState);
                                Object remembered = composer.O();
                                if (changed || remembered == empty) {
                                    // StateSetter kind 1 over launchState is rebuilt only when
                                    // launchState changed or the stored value is e1.n_2.a.
                                    remembered = new StateSetter(launchState, 1);
                                    composer.k0(remembered);
                                }
                                launcher.invoke((a7.a_2) remembered, composer, Integer.valueOf(0));
                                composer.q(false);
                            } else {
                                throw p.p1_2.e(1469118393, composer, false);
                            }
                        } else {
                            composer.a0(-1701837081);
                            ExecutionState execution = (ExecutionState) executionState.getValue();
                            // A null execution still gets its own a0/q pair, with a key different
                            // from the non-null path.
                            if (execution == null) {
                                composer.a0(-1701837082);
                                composer.q(false);
                            } else {
                                composer.a0(-1701837081);
                                // The non-short-circuit | always runs both composer.i and
                                // composer.g. Using || would skip composer.g whenever the first
                                // call returns true.
                                boolean changed = composer.i(execution) | composer.g(onStart);
                                Object remembered = composer.O();
                                if (changed || remembered == empty) {
                                    remembered = new ActionThunk(1, execution, onStart);
                                    composer.k0(remembered);
                                }
                                BleScreens.OtaExecutionPanel(execution, (a7.a_2) remembered, onCancel, onClose, MainScreenKt.rememberIconSet(composer), composer, 0);
                                composer.q(false);
                            }
                            // Matches the a0(-1701837081) opened before the null check. Each a0 in
                            // this branch has exactly one q(false).
                            composer.q(false);
                        }
                    } else {
                        composer.a0(1469143857);
                        composer.q(false);
                    }
                } else {
                    composer.U();
                }
                return p6.a0_2.a;
            }
            default: {
                // Kind 1 forwards all eight fields unchanged with e1.t_2.x(1). The date is a boxed
                // Long and may be null.
                Long date = (Long) this.owner;
                a7.c_2 onChange = (a7.c_2) this.binder;
                z0.x_2 source = (z0.x_2) this.state;
                f7.d_2 range = (f7.d_2) this.first;
                y0.c2_2 config = (y0.c2_2) this.second;
                y0.x1_2 formatter = (y0.x1_2) this.third;
                y0.v1_2 style = (y0.v1_2) this.fourth;
                z1.v_2 timeline_title = (z1.v_2) this.fifth;
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                y0.t1_2.a(date, onChange, source, range, config, formatter, style, timeline_title, composer, e1.t_2.x(1));
                return p6.a0_2.a;
            }
        }
    }

    /**
     * The int i is not stored. The values reuse the same fields kind 0 uses for its session and
     * callbacks.
     */
    public MultiModeContent(Long date, a7.c_2 onChange, z0.x_2 source, f7.d_2 range, y0.c2_2 config, y0.x1_2 formatter, y0.v1_2 style, z1.v_2 timeline_title, int i) {
        this.kind = 1;
        this.owner = date;
        this.binder = onChange;
        this.state = source;
        this.first = range;
        this.second = config;
        this.third = formatter;
        this.fourth = style;
        this.fifth = timeline_title;
    }
}
