package app.ui;

import app.action.StateSetter;
import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.SetupViewModel;
import qbsg.top.ble.data.BleException;

/**
 * The two constructors select the kind and store lazyTitle as different types: e1.j1_2 for kind 0
 * and a7.a_2 for kind 1. invoke casts the field to match, so each kind relies on the constructor
 * that set it.
 */
public final class BleScreenContent implements a7.e_2 {
    public final int kind;
    public final AdvancedSetupState scope;
    public final BleException error;
    public final a7.a_2 onRetry;
    public final a7.a_2 onConnect;
    public final a7.c_2 onSelect;
    public final a7.c_2 onDismiss;
    public final a7.a_2 onScan;
    public final a7.a_2 onStop;
    public final a7.c_2 onRefresh;
    public final a7.a_2 onBack;
    public final a7.a_2 onSave;
    public final a7.a_2 onClear;
    public final a7.c_2 header;
    public final SetupViewModel state;
    public final a7.a_2 footer;
    public final Object lazyTitle;
    public final a7.c_2 body;

    /**
     * Kind 1 constructor. The int i is not stored. Fields are assigned by name, so swapping two
     * arguments of the same type, such as onStop and onRefresh, compiles but wires the wrong
     * callbacks.
     */
    public BleScreenContent(AdvancedSetupState scope, BleException error, a7.a_2 onRetry, a7.a_2 onConnect, a7.c_2 onSelect, a7.c_2 onDismiss, a7.a_2 onScan, a7.a_2 onStop, a7.c_2 onRefresh, a7.a_2 onBack, a7.a_2 onSave, a7.a_2 onClear, a7.c_2 header, SetupViewModel state, a7.a_2 footer, a7.a_2 lazyTitle, a7.c_2 body, int i) {
        this.kind = 1;
        this.scope = scope;
        this.error = error;
        this.onRetry = onRetry;
        this.onConnect = onConnect;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onScan = onScan;
        this.onStop = onStop;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onClear = onClear;
        this.header = header;
        this.state = state;
        this.footer = footer;
        this.lazyTitle = lazyTitle;
        this.body = body;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Valid only for kind 0, whose constructor stores an e1.j1_2 here.
                e1.j1_2 titleState = (e1.j1_2) this.lazyTitle;
                e1.n0_2 composer = (e1.n0_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // StateSetter(titleState, 2) is rebuilt only when titleState changed or the
                    // stored value is e1.n_2.a.
                    boolean changed = composer.g(titleState);
                    Object remembered = composer.O();
                    if (changed || remembered == e1.n_2.a) {
                        remembered = new StateSetter(titleState, 2);
                        composer.k0(remembered);
                    }
                    // Both branches call ScanScreen with 19 arguments but put different fields in
                    // the same positions. For example, position 8 gets the setter here and onStop
                    // in kind 1. Edit each call separately.
                    ScanScreenKt.ScanScreen(this.scope, this.error, this.onRetry, this.onConnect, this.onSelect, this.onDismiss, this.onScan, (a7.a_2) remembered, this.onRefresh, this.onStop, this.onBack, this.onSave, this.header, this.state, this.onClear, this.footer, this.body, composer, 0);
                } else {
                    composer.U();
                }
                break;
            }
            default: {
                // Kind 1 skips the low-bit test and always forwards e1.t_2.x(1).
                a7.a_2 title = (a7.a_2) this.lazyTitle;
                e1.n0_2 composer = (e1.n0_2) obj;
                ((Integer) obj2).intValue();
                int x = e1.t_2.x(1);
                ScanScreenKt.ScanScreen(this.scope, this.error, this.onRetry, this.onConnect, this.onSelect, this.onDismiss, this.onScan, this.onStop, this.onRefresh, this.onBack, this.onSave, this.onClear, this.header, this.state, this.footer, title, this.body, composer, x);
                break;
            }
        }
        return p6.a0_2.a;
    }

    /**
     * Kind 0 constructor. Its parameter order matches the kind-0 ScanScreen call, not the field
     * declarations.
     */
    public BleScreenContent(AdvancedSetupState scope, BleException error, a7.a_2 onRetry, a7.a_2 onConnect, a7.c_2 onSelect, a7.c_2 onDismiss, a7.a_2 onScan, e1.j1_2 lazyTitle, a7.c_2 onRefresh, a7.a_2 onStop, a7.a_2 onBack, a7.a_2 onSave, a7.c_2 header, SetupViewModel state, a7.a_2 onClear, a7.a_2 footer, a7.c_2 body) {
        this.kind = 0;
        this.scope = scope;
        this.error = error;
        this.onRetry = onRetry;
        this.onConnect = onConnect;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onScan = onScan;
        this.lazyTitle = lazyTitle;
        this.onRefresh = onRefresh;
        this.onStop = onStop;
        this.onBack = onBack;
        this.onSave = onSave;
        this.header = header;
        this.state = state;
        this.onClear = onClear;
        this.footer = footer;
        this.body = body;
    }
}
