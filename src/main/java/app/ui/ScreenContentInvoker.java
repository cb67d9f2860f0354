/*
 * Recomposes the BLE scan screen by calling BleScreens.BleScanScreen again with the arguments it
 * captured. Its fields keep the screen's twenty-one parameters in declaration order, and invoke
 * passes them back in that same order together with the composer. Because of this, the field order
 * and the parameter order of BleScanScreen must match one to one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ble.coroutine.AdvancedSetupState;
import app.ble.coroutine.ExecutionState;
import app.ble.coroutine.SetupViewModel;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import qbsg.top.ble.data.BleException;

public final class ScreenContentInvoker implements Function2 {
    public final AdvancedSetupState primaryConfig;
    public final ExecutionState secondaryConfig;
    public final BleException bleError;
    public final SetupViewModel connectionConfig;
    public final Function0 onConnect;
    public final Function0 onDisconnect;
    public final Function1 titleText;
    public final Function1 subtitleText;
    public final Function0 onRetry;
    public final Function1 statusText;
    public final Function0 onSelect;
    public final Function0 onCancel;
    public final Function0 onClose;
    public final Function1 hintText;
    public final Function1 detailText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onScan;
    public final ComposableLambda layoutState;
    /**
     * The default-argument mask, which invoke passes through
     * RecomposeScopeImplKt.updateChangedFlags before it hands it back to the screen.
     */
    public final int flags;

    public ScreenContentInvoker(AdvancedSetupState primaryConfig, ExecutionState secondaryConfig,
            BleException bleError, SetupViewModel connectionConfig, Function0 onConnect, Function0 onDisconnect,
            Function1 titleText, Function1 subtitleText, Function0 onRetry,
            Function1 statusText, Function0 onSelect, Function0 onCancel,
            Function0 onClose, Function1 hintText, Function1 detailText,
            Function0 onConfirm, Function0 onDismiss, Function0 onBack,
            Function0 onRefresh, Function0 onScan, ComposableLambda layoutState,
            int changed, int flags) {
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        this.bleError = bleError;
        this.connectionConfig = connectionConfig;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.onRetry = onRetry;
        this.statusText = statusText;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.onClose = onClose;
        this.hintText = hintText;
        this.detailText = detailText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onScan = onScan;
        this.layoutState = layoutState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are rebuilt from the literal 1 rather than the constructor's changed
        // argument, which is not stored; 1 is the force bit, so the screen recomposes instead of
        // skipping.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        int flagBits = RecomposeScopeImplKt.updateChangedFlags(this.flags);
        // Arguments are passed in the same order as the constructor stored them, so swapping two
        // fields of the same type would wire the wrong callback or text into the screen.
        BleScreens.BleScanScreen(
                this.primaryConfig, this.secondaryConfig, this.bleError,
                this.connectionConfig, this.onConnect, this.onDisconnect,
                this.titleText, this.subtitleText, this.onRetry, this.statusText,
                this.onSelect, this.onCancel, this.onClose, this.hintText,
                this.detailText, this.onConfirm, this.onDismiss, this.onBack,
                this.onRefresh, this.onScan, this.layoutState, composer, changedBits, flagBits);
        return Unit.INSTANCE;
    }
}
