package app.ui;

import app.functions.Function2;
import app.i18n.StringResources;
import app.ble.connection.bd;
import app.ble.connection.e6_2;
import app.ble.connection.g6;

/**
 * Shows the hex-format hint or the byte count, never both. showHexInput takes priority when both
 * flags are true.
 */
public final class ByteCountHint implements Function2 {
    public final boolean showHexInput;
    public final boolean showByteCount;
    public final e1.j1_2 byteSource;

    public ByteCountHint(boolean showHexInput, boolean showByteCount, e1.j1_2 byteSource) {
        this.showHexInput = showHexInput;
        this.showByteCount = showByteCount;
        this.byteSource = byteSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        e1.n0_2 composer1 = (e1.n0_2) composerArg;
        int flags = (Integer) changedArg;
        if (composer1.R(flags & 1, (flags & 3) != 2)) {
            // Each branch passes its own constant to a0 and ends with q(false).
            if (this.showHexInput) {
                composer1.a0(-1849611216);
                bd.b(StringResources.stringResource("需为偶数位十六进制（0-9 A-F）",
                        new Object[0], composer1), null,
                        ((e6_2) composer1.k(g6.a)).a.w,
                        0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer1, 0, 0, 262138);
                composer1.q(false);
            } else if (this.showByteCount) {
                composer1.a0(-1849607594);
                // Counts two characters per byte and rounds down, so "0A1B2" gives 2. byteSource
                // must hold a String.
                bd.b(StringResources.stringResource("%s 字节",
                        new Object[]{((String) this.byteSource.getValue()).length() / 2}, composer1), null,
                        ((e6_2) composer1.k(g6.a)).a.a,
                        0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer1, 0, 0, 262138);
                composer1.q(false);
            } else {
                // This branch draws nothing but still makes the a0/q(false) pair, so all three
                // paths keep the same call shape.
                composer1.a0(-1503156931);
                composer1.q(false);
            }
        } else {
            composer1.U();
        }
        return p6.a0_2.a;
    }
}
