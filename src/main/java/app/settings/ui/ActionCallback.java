/*
 * Runs one of two actions on the held PrintViewModel, chosen by variant. Both actions do nothing
 * when the model is null.
 */
package app.settings.ui;

import app.events.CommandSessionBase;
import app.print.PrintViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0<Unit> {
    public final int variant;
    public final PrintViewModel $navigator;

    public ActionCallback(PrintViewModel navigator, int variant) {
        this.variant = variant;
        this.$navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                PrintViewModel canvas = this.$navigator;
                if (canvas != null) {
                    // Replaces the firmware ids with a fixed two-entry list.
                    canvas.setFirmwareIds(CollectionsKt.listOf(new String[]{"fa", "e2"}));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every non-zero variant resets the model through its CommandSessionBase type.
                CommandSessionBase session = this.$navigator;
                if (session != null) {
                    session.reset();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
