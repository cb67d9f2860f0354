/*
 * Builds a static int table, sized to the number of ConnectionType constants, with 1 at index 1
 * and 2 at index 0; all other slots stay 0.
 */
package app.editor;

import app.update.ConnectionType;

public abstract class YModeOrdinalMap {
    public static final int[] $SwitchMap$app$update$ConnectionType;

    static {
        int[] map = new int[ConnectionType.values().length];
        // A NoSuchFieldError on the constant is caught, so that write is skipped without failing
        // class initialization.
        try {
            ConnectionType type = ConnectionType.PINGPING;
            map[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ConnectionType type = ConnectionType.PINGPING;
            map[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$update$ConnectionType = map;
    }
}
