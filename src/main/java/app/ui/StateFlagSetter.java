/*
 * Opens the editor for one setting item: it stores the item's position through
 * ActionIcons.setIndexValue and then sets to true the one flag that matches the item's concrete
 * type. The five flags map in order to ParkingPlateCommand, FontAndGhosting, PartialRefresh,
 * CustomHexCommand and ActivateDeviceCommand.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import app.ble.coroutine.ActivateDeviceCommand;
import app.ble.coroutine.CustomHexCommand;
import app.ble.coroutine.FontAndGhosting;
import app.ble.coroutine.ParkingPlateCommand;
import app.ble.coroutine.PartialRefresh;
import app.ble.coroutine.SettingItem;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateFlagSetter implements Function0 {
    /**
     * The position handed to ActionIcons.setIndexValue, which is written into indexState before
     * any flag is raised.
     */
    public final int stateIndex;
    public final SettingItem event;
    public final MutableState indexState;
    public final MutableState successFlag;
    public final MutableState errorFlag;
    public final MutableState loadingFlag;
    public final MutableState cancelFlag;
    public final MutableState dismissFlag;

    public StateFlagSetter(int stateIndex, SettingItem event, MutableState indexState,
            MutableState successFlag, MutableState errorFlag, MutableState loadingFlag,
            MutableState cancelFlag, MutableState dismissFlag) {
        this.stateIndex = stateIndex;
        this.event = event;
        this.indexState = indexState;
        this.successFlag = successFlag;
        this.errorFlag = errorFlag;
        this.loadingFlag = loadingFlag;
        this.cancelFlag = cancelFlag;
        this.dismissFlag = dismissFlag;
    }

    @Override
    public final Object invoke() {
        // The index is written first, so whatever reacts to a flag can read the index of the item
        // being edited.
        ActionIcons.setIndexValue(indexState, stateIndex);
        SettingItem event = this.event;
        // Raise the flag that belongs to the kind of the edited item
        if (event instanceof ParkingPlateCommand) {
            // The field named successFlag is the one raised for parking plate commands.
            successFlag.setValue(Boolean.TRUE);
        } else if (event instanceof FontAndGhosting) {
            errorFlag.setValue(Boolean.TRUE);
        } else if (event instanceof PartialRefresh) {
            loadingFlag.setValue(Boolean.TRUE);
        } else if (event instanceof CustomHexCommand) {
            cancelFlag.setValue(Boolean.TRUE);
        } else if (event instanceof ActivateDeviceCommand) {
            dismissFlag.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
