package app.ui;

import app.ble.coroutine.OtaChannel;

// ExecutionType 的 switch 映射表
// ExecutionType is the batch kind ExecutionState.taskType, app.ble.coroutine.OtaChannel (OTA 1, CMD 2,
// ACTIVATE the default branch); no first-commit code reads the map.
public abstract class ExecutionSwitchMap {
    public static final int[] executionTypeSwitchMap;

    static {
        // Slots 0 and 1 receive case labels 1 and 2. A NoSuchFieldError leaves that slot at 0.
        int[] map = new int[OtaChannel.values().length];
        try {
            OtaChannel type = OtaChannel.OTA;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OtaChannel type = OtaChannel.CMD;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        executionTypeSwitchMap = map;
    }
}
