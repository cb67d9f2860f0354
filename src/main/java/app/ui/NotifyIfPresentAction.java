/*
 * A click handler that passes the catalog item's download file name and the stored flag to the
 * callback when the name exists, and does nothing when it does not.
 */
package app.ui;

import app.firmware.FirmwareCatalogItemState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NotifyIfPresentAction implements Function0 {
    public final boolean flag;
    public final Function2 callback;
    public final FirmwareCatalogItemState holder;

    public NotifyIfPresentAction(FirmwareCatalogItemState state, Function2 function2, boolean z10) {
        this.holder = state;
        this.callback = function2;
        this.flag = z10;
    }

    @Override
    public final Object invoke() {
        String str = this.holder.getDownloadFileName();
        // A null name skips the callback entirely.
        if (str != null) {
            Boolean valueOf = Boolean.valueOf(this.flag);
            this.callback.invoke(str, valueOf);
        }
        return Unit.INSTANCE;
    }
}
