/*
 * Turns Bluetooth events from a flow into activity launches. A permission request launches
 * onPermissions with the requested names as a String array. A Bluetooth-off event launches
 * onEnableRequest with the system request-enable intent. The variant picks which event family is
 * handled, FirmwareEvent or ScanEvent, and each family has the same two outcomes. emit returns
 * kotlin.Unit directly and never suspends.
 */
package app.ui4;

import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.firmware.BluetoothDisabledEvent;
import app.firmware.EnableBluetooth;
import app.firmware.FirmwareEvent;
import app.firmware.RequestPermissions;
import app.firmware.RequestPermissions2;
import app.firmware.ScanEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BluetoothRequestCollector implements FlowCollector
{
    public final int variant;
    /**
     * Receives a String array of permission names, so its contract must accept that input.
     */
    public final ManagedActivityResultLauncher onPermissions;
    /**
     * Receives an Intent, so its contract must start an activity from an Intent.
     */
    public final ManagedActivityResultLauncher onEnableRequest;

    public BluetoothRequestCollector(ManagedActivityResultLauncher onPermissions, ManagedActivityResultLauncher onEnableRequest, int variant) {
        this.variant = variant;
        this.onPermissions = onPermissions;
        this.onEnableRequest = onEnableRequest;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Variant 0 expects FirmwareEvent values and any other variant expects ScanEvent; a
        // value of the wrong type fails the cast.
        switch (variant) {
            case 0:
                {
                    FirmwareEvent event = (FirmwareEvent) value;
                    if (event instanceof RequestPermissions) {
                        // toArray with a zero-length String array returns a String[] sized to the
                        // list; an empty permission list still launches, with an empty array.
                        Object[] permissions = ((RequestPermissions) event).getPermissions().toArray(new String[0]);
                        this.onPermissions.launch(permissions);
                    } else {
                        if (!(event instanceof BluetoothDisabledEvent)) {
                            // Any FirmwareEvent other than the two handled subtypes throws here,
                            // so a new FirmwareEvent subtype needs its own branch above.
                            throw new NoWhenBranchMatchedException();
                        }

                        // The action is the platform's Bluetooth request-enable action; the same
                        // intent is built in both branches.
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        this.onEnableRequest.launch(intent);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ScanEvent event = (ScanEvent) value;
                    if (event instanceof RequestPermissions2) {
                        Object[] permissions = ((RequestPermissions2) event).getPermissions().toArray(new String[0]);
                        this.onPermissions.launch(permissions);
                    } else {
                        // The same closed check as the FirmwareEvent branch, applied to ScanEvent
                        // subtypes.
                        if (!(event instanceof EnableBluetooth)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        this.onEnableRequest.launch(intent);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
