/*
 * Draws one line of hint text under a byte input, as content that Compose calls with a composer
 * and change flags. If showHexInput is set it shows a message in the theme's error colour.
 * Otherwise, if showByteCount is set, it shows a count of bytes in the primary colour, with the
 * count worked out from the string held in byteSource. Otherwise it draws nothing.
 */
package app.ui;

import app.functions.Function2;
import app.i18n.StringResources;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import compose.ColorScheme;
import compose.TextKt;

public final class ByteCountHint implements Function2 {
    public final boolean showHexInput;
    public final boolean showByteCount;
    /**
     * Must hold a String, because its length is cast and halved to get the byte count.
     */
    public final MutableState byteSource;

    public ByteCountHint(boolean showHexInput, boolean showByteCount, MutableState byteSource) {
        this.showHexInput = showHexInput;
        this.showByteCount = showByteCount;
        this.byteSource = byteSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer1 = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // When shouldExecute returns false, skipToGroupEnd keeps the output already drawn instead
        // of drawing it again.
        if (composer1.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Each branch passes its own constant to startReplaceGroup and ends with endReplaceGroup().
            if (this.showHexInput) {
                // showHexInput is tested first, so when both flags are true only the error text
                // appears.
                composer1.startReplaceGroup(-1849611216);
                TextKt.Text(StringResources.stringResource("需为偶数位十六进制（0-9 A-F）",
                        new Object[0], composer1), null,
                        ColorScheme.getError(MaterialTheme.INSTANCE.getColorScheme(composer1, 6)),
                        0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer1, 0, 0, 262138);
                composer1.endReplaceGroup();
            } else if (this.showByteCount) {
                composer1.startReplaceGroup(-1849607594);
                // This is integer division. A 6-character value such as A1B2C3 gives 3, and an odd
                // length such as 7 rounds down to 3.
                TextKt.Text(StringResources.stringResource("%s 字节",
                        new Object[]{((String) this.byteSource.getValue()).length() / 2}, composer1), null,
                        ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer1, 6)),
                        0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer1, 0, 0, 262138);
                composer1.endReplaceGroup();
            } else {
                // This branch draws nothing but still makes the startReplaceGroup/endReplaceGroup pair, so all three
                // paths keep the same call shape.
                composer1.startReplaceGroup(-1503156931);
                composer1.endReplaceGroup();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
