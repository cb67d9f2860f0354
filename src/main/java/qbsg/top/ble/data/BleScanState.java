/*
 * Two-state scan lifecycle. getEntries returns a list of the constants, built once, in declaration
 * order.
 */
package qbsg.top.ble.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * BLE 扫描状态.
 */
public enum BleScanState {
    /** 空闲, 无扫描任务 */
    Idle,

    /** 扫描中 */
    Scanning;

    private static final EnumEntries<BleScanState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BleScanState> getEntries() {
        return $ENTRIES;
    }
}
