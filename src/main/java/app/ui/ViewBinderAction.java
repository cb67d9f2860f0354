/*
 * Draws a FileListKt download composable for the captured FirmwareLocalState on every invocation.
 * It has no skip test and no remembered values of its own.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.firmware.FirmwareLocalState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 1, 2 and every other value all call DownloadStatusBadge; only kind 0 calls
 * DownloadProgressRow. The int i is not stored.
 */
public final class ViewBinderAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final FirmwareLocalState binder;

    /**
     * kind is the third parameter; the second is discarded.
     */
    public ViewBinderAction(FirmwareLocalState binder, int i, int kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        // Cases 1 and 2 run the same code as default, so any kind other than 0 gives an identical
        // result.
        switch (this.kind) {
            case 0: {
                Composer composer = obj;
                obj2.intValue();
                // The incoming Integer is only unboxed, so null or a non-Integer fails here. The
                // callee always gets RecomposeScopeImplKt.updateChangedFlags(1).
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                FileListKt.DownloadProgressRow(this.binder, composer, x);
                break;
            }
            case 1: {
                Composer composer = obj;
                obj2.intValue();
                // This passes the same fixed flags as kind 0, whatever the caller supplied.
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                FileListKt.DownloadStatusBadge(this.binder, composer, x);
                break;
            }
            case 2: {
                Composer composer = obj;
                obj2.intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                FileListKt.DownloadStatusBadge(this.binder, composer, x);
                break;
            }
            default: {
                Composer composer = obj;
                obj2.intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                FileListKt.DownloadStatusBadge(this.binder, composer, x);
                break;
            }
        }
        // Every kind returns Unit.INSTANCE after drawing.
        return Unit.INSTANCE;
    }
}
