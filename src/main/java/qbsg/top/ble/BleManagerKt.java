/*
 * UUID constants for the GATT services, characteristics and descriptor used by the BLE code,
 * visible only inside qbsg.top.ble.
 */
package qbsg.top.ble;

import java.util.UUID;

public final class BleManagerKt {
    static final UUID TX_SERVICE_UUID = UUID.fromString("00001f10-0000-1000-8000-00805f9b34fb");
    static final UUID TX_CHAR_UUID = UUID.fromString("00001f1f-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the standard Client Characteristic Configuration Descriptor, the one written to
     * enable notifications.
     */
    static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2A24 and 0x2A26 below are the standard Device Information characteristics for model number
     * and firmware revision.
     */
    static final UUID MODEL_NUMBER_UUID = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE_REVISION_UUID = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
    static final UUID EPD_SERVICE_UUID = UUID.fromString("13187b10-eba9-a3ba-044e-83d3217d9a38");
    static final UUID EPD_CHAR_UUID = UUID.fromString("4b646063-6264-f3a7-8941-e65356ea82fe");
}
