package app.ui4;

import android.content.Intent;

import app.firmware.EnableBluetooth;
import app.firmware.PermissionEvent;
import app.firmware.RequestPermissions;
import app.firmware.RequestPermissions2;
import app.firmware.ScanEnableRequest;
import app.firmware.ScanEvent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Routes each emitted event to one of two launchers: permission requests as a String array, enable
 * requests as an intent.
 */
public final class BluetoothRequestCollector implements FlowCollector
{
    public final int variant;
    public final c.m_2 onPermissions;
    public final c.m_2 onEnableRequest;

    public BluetoothRequestCollector(c.m_2 onPermissions, c.m_2 onEnableRequest, int variant) {
        this.variant = variant;
        this.onPermissions = onPermissions;
        this.onEnableRequest = onEnableRequest;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Variant 0 expects PermissionEvent values and any other variant expects ScanEvent; a
        // value of the wrong type fails the cast.
        switch (variant) {
            case 0:
                {
                    PermissionEvent event = (PermissionEvent) value;
                    if (event instanceof RequestPermissions) {
                        // A zero-length String array makes toArray return a String[] sized to the
                        // list, which onPermissions receives.
                        Object[] permissions = ((RequestPermissions) event).permissions.toArray(new String[0]);
                        this.onPermissions.Y(permissions);
                    } else {
                        // Any other event subtype throws instead of being ignored, so a new
                        // subtype needs its own branch here.
                        if (!(event instanceof EnableBluetooth)) {
                            throw new b3.e_2();
                        }

                        // Standard Android action that asks the user to turn Bluetooth on.
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        this.onEnableRequest.Y(intent);
                    }
                    return p6.a0_2.a;
                }
            default:
                {
                    ScanEvent event = (ScanEvent) value;
                    if (event instanceof RequestPermissions2) {
                        Object[] permissions = ((RequestPermissions2) event).permissions.toArray(new String[0]);
                        this.onPermissions.Y(permissions);
                    } else {
                        if (!(event instanceof ScanEnableRequest)) {
                            throw new b3.e_2();
                        }

                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        this.onEnableRequest.Y(intent);
                    }
                    return p6.a0_2.a;
                }
        }
    }
}
