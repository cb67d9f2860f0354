package app.ble.ui;

import app.firmware.EnableBluetooth;
import app.firmware.RequestPermissions2;
import app.firmware.ScanEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        ScanEvent event = (ScanEvent) value;

        // Only the permission request and the Bluetooth effect are accepted. Any other event, or
        // null, throws NoWhenBranchMatchedException.
        if (!(event instanceof RequestPermissions2) && !(event instanceof EnableBluetooth)) {
            throw new NoWhenBranchMatchedException();
        }

        return kotlin.Unit.INSTANCE;
    }
}
