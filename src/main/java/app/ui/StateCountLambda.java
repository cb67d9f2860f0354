package app.ui;

import kotlin.jvm.functions.Function0;
import app.lazy.ScanController;

/**
 * The return type depends on caseIndex: 0 and 1 give a Boolean, while 2 and any other index give
 * an Integer count. Callers must cast according to the case.
 */
public final class StateCountLambda implements Function0 {
    public final int caseIndex;
    public final ScanController controller;

    public StateCountLambda(ScanController controller, int index) {
        this.caseIndex = index;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int state;
        switch (this.caseIndex) {
            case 0:
                return this.controller.scanState.devices.size() > 0;
            case 1: {
                ScanController scanController = this.controller;
                // True when either the device list or the filtered list is non-empty.
                return scanController.scanState.devices.size() > 0 || scanController.scanState.filteredDevices.size() > 0;
            }
            case 2:
                state = this.controller.getCurrentState().count;
                break;
            default:
                state = this.controller.scanState.devices.size();
                break;
        }
        return state;
    }
}
