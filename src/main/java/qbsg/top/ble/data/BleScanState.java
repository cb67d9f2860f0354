package qbsg.top.ble.data;

import entries.EntriesFactory;
import enums.EnumEntries;

/**
 * BLE 扫描状态.
 */
public enum BleScanState {
    /** 空闲, 无扫描任务 */
    Idle,

    /** 扫描中 */
    Scanning;

    /**
     * Built once from values(). getEntries always returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
