package app.ui;

import app.functions.Function0;
import app.functions.Function2;
import app.firmware.FirmwareManager;
import e1.MutableState;
import lazy.Unit;

/**
 * Content for two buttons. Mode 0 and the other modes differ only in the SessionAction mode passed
 * (0 or 1) and the content lambda shown.
 */
public final class ItemActionHandler implements Function2 {
    public final int mode;
    public final FirmwareManager repository;
    public final String itemName;
    public final MutableState stateHolder;

    public ItemActionHandler(FirmwareManager firmwareManager, String str, MutableState mutableState, int i) {
        this.mode = i;
        this.repository = firmwareManager;
        this.itemName = str;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                e1.n0_2 composer = (e1.n0_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Content is emitted only when this test passes. Otherwise the else branch runs
                // and no button is built.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The non-short-circuit | makes both calls run every time, whatever the first
                    // one returns.
                    boolean inputsChanged = composer.i(repository) | composer.g(itemName);
                    Object onClick = composer.O();
                    // The SessionAction is rebuilt only when repository or itemName reports a
                    // change, or the read-back value equals e1.n_2.a. stateHolder is not checked,
                    // so a new holder alone does not rebuild it.
                    if (inputsChanged || onClick == e1.n_2.a) {
                        onClick = new SessionAction(repository, itemName, stateHolder, 0);
                        composer.k0(onClick);
                    }
                    y0.o1_2.b((Function0) onClick, null, false, null, null, null, null, null, BleScreens.composableLambda37, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            default:
                e1.n0_2 composer2 = (e1.n0_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    boolean inputsChanged2 = composer2.i(repository) | composer2.g(itemName);
                    Object onClick2 = composer2.O();
                    if (inputsChanged2 || onClick2 == e1.n_2.a) {
                        onClick2 = new SessionAction(repository, itemName, stateHolder, 1);
                        composer2.k0(onClick2);
                    }
                    y0.o1_2.b((Function0) onClick2, null, false, null, null, null, null, null, BleScreens.composableLambda40, composer2, 805306368, 510);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
        }
    }
}
