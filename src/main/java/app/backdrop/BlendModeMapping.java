/*
 * Builds a table indexed by Mode ordinal that gives the case number to switch on; only entry 1 is
 * set, to 1.
 */
package app.backdrop;

import modes.Mode;

public abstract class BlendModeMapping {

    public static final int[] $SwitchMap$modes$Mode;

    static {
        int[] ordinals = new int[Mode.values().length];
        try {
            Mode[] values = Mode.$VALUES;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$modes$Mode = ordinals;
    }
}
