/*
 * Predicate bound to one device address. For each DescriptorWriteRequest it returns
 * BleManager.matchesDeviceAddress(address, request), which lets a caller pick out that device's
 * requests.
 */
package qbsg.top.ble;

import app.functions.Function1;

public final class DescriptorWriteInvoker implements Function1 {
    public final String address;

    public DescriptorWriteInvoker(String address) {
        this.address = address;
    }

    @Override
    public final Object invoke(Object request) {
        BleManager.DescriptorWriteRequest writeRequest = (BleManager.DescriptorWriteRequest) request;
        return BleManager.matchesDeviceAddress(address, writeRequest);
    }
}
