/*
 * Composes one button whose click handler is a SessionAction built from a firmware manager, an
 * item name and a state holder. Mode 0 builds action kind 0 with the delete row as the button
 * content, and any other mode builds kind 1 with the delete-and-download row. The handler is kept
 * in the composer's remembered slot, so recomposition reuses it unless its inputs change.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.firmware.FirmwareManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemActionHandler implements Function2<Composer, Integer, Unit> {
    /**
     * Picks both the SessionAction kind and the button row; 0 gives the delete variant, and every
     * other value gives the delete-and-download variant.
     */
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
    public final Unit invoke(Composer obj, Integer obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = obj;
                int changed = obj2.intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The non-short-circuit OR makes both change checks run on every pass, so each
                    // input's slot is read and updated even when the first one already reports a
                    // change.
                    boolean inputsChanged = composer.changedInstance(repository) | composer.changed(itemName);
                    Object onClick = composer.rememberedValue();
                    // The SessionAction is rebuilt only when repository or itemName reports a
                    // change, or the read-back value equals Composer.Empty. stateHolder is not checked,
                    // so a new holder alone does not rebuild it.
                    if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SessionAction(repository, itemName, stateHolder, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    // The remembered handler is cast to Function0 and passed as the button's
                    // onClick, with the static delete row as its content.
                    compose.ButtonKt.Button((Function0) onClick, null, false, null, null, null, null, null, ActionButtonRows.deleteButtonRow, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = obj;
                int changed2 = obj2.intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Uses the same remember rule as mode 0, so the repository and the item name
                    // are compared on each pass.
                    boolean inputsChanged2 = composer2.changedInstance(repository) | composer2.changed(itemName);
                    Object onClick2 = composer2.rememberedValue();
                    if (inputsChanged2 || onClick2 == Composer.Companion.getEmpty()) {
                        // The only difference from mode 0 is the action kind 1 and the two-button
                        // row below.
                        onClick2 = new SessionAction(repository, itemName, stateHolder, 1);
                        composer2.updateRememberedValue(onClick2);
                    }
                    compose.ButtonKt.Button((Function0) onClick2, null, false, null, null, null, null, null, ActionButtonRows.deleteAndDownloadButtonRow, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
