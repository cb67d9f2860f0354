/*
 * Wraps a call to ScanScreenKt.ScanScreen as a Compose content callback that takes a Composer and
 * an Integer of changed flags. Every screen argument is captured once at construction and passed
 * through on each invocation. Kind 0 swaps its MutableState for a remembered StateSetter callback
 * and runs only when its skip test allows. Kind 1 always calls ScanScreen with
 * updateChangedFlags(1). Each branch passes the fields to ScanScreen in the order of its own
 * constructor's parameters, so the same field name can sit in a different ScanScreen slot
 * depending on the kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.action.StateSetter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.SetupViewModel;
import qbsg.top.ble.data.BleException;

/**
 * The two constructors select the kind and store lazyTitle as different types: MutableState for kind 0
 * and Function0 for kind 1. invoke casts the field to match, so each kind relies on the constructor
 * that set it.
 */
public final class BleScreenContent implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends any value other than 0 down the kind 1
     * branch.
     */
    public final int kind;
    public final AdvancedSetupState scope;
    public final BleException error;
    public final Function0 onRetry;
    public final Function0 onConnect;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onScan;
    public final Function0 onStop;
    public final Function1 onRefresh;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function0 onClear;
    public final Function1 header;
    public final SetupViewModel state;
    public final Function0 footer;
    public final Object lazyTitle;
    public final Function1 body;

    /**
     * Kind 1 constructor. The trailing int i is not stored. The order of these parameters is the
     * order in which the default branch of invoke passes the fields to ScanScreen.
     */
    public BleScreenContent(AdvancedSetupState scope, BleException error, Function0 onRetry, Function0 onConnect, Function1 onSelect, Function1 onDismiss, Function0 onScan, Function0 onStop, Function1 onRefresh, Function0 onBack, Function0 onSave, Function0 onClear, Function1 header, SetupViewModel state, Function0 footer, Function0 lazyTitle, Function1 body, int i) {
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
                // Valid only for kind 0, whose constructor stores a MutableState here.
                MutableState titleState = (MutableState) this.lazyTitle;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Worked values: an incoming 2 passes false and 0, and only
                // composer.skipToGroupEnd() runs; an incoming 3 passes true and 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // StateSetter(titleState, 2) is rebuilt only when titleState changed or the
                    // stored value is Composer.Empty.
                    boolean changed = composer.changed(titleState);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateSetter(titleState, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered setter goes in the eighth ScanScreen slot, where the kind 1
                    // branch passes onStop instead. Both trailing ints are 0 here.
                    ScanScreenKt.ScanScreen(this.scope, this.error, this.onRetry, this.onConnect, this.onSelect, this.onDismiss, this.onScan, (Function0) remembered, this.onRefresh, this.onStop, this.onBack, this.onSave, this.header, this.state, this.onClear, this.footer, this.body, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                // Kind 1 skips the low-bit test and always forwards updateChangedFlags(1).
                Function0 title = (Function0) this.lazyTitle;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed only to fail fast on null or a wrong type; its
                // value is dropped.
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                // title goes in the sixteenth slot, just before body, matching the kind 1
                // constructor's order.
                ScanScreenKt.ScanScreen(this.scope, this.error, this.onRetry, this.onConnect, this.onSelect, this.onDismiss, this.onScan, this.onStop, this.onRefresh, this.onBack, this.onSave, this.onClear, this.header, this.state, this.footer, title, this.body, composer, x, 0);
                break;
            }
        }
        // Both branches return Unit.INSTANCE, so callers get no result from the screen.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 0 constructor. The MutableState given as lazyTitle is the one that invoke wraps in
     * StateSetter(lazyTitle, 2).
     */
    public BleScreenContent(AdvancedSetupState scope, BleException error, Function0 onRetry, Function0 onConnect, Function1 onSelect, Function1 onDismiss, Function0 onScan, MutableState lazyTitle, Function1 onRefresh, Function0 onStop, Function0 onBack, Function0 onSave, Function1 header, SetupViewModel state, Function0 onClear, Function0 footer, Function1 body) {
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
