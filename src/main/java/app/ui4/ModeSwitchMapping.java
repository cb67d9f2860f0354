package app.ui4;

import theme.ThemeKind;
import watchface.WatchFaceMode;

/**
 * Maps enum ordinals to switch case labels. A slot left at 0 means that constant has no case and
 * takes the default branch.
 */
public abstract class ModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] modeMapping = new int[WatchFaceMode.values().length];
        try {
            // Only the mode at ordinal 1 gets a case. Every other mode stays 0.
            modeMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modeMapping;
        int[] kindMapping = new int[ThemeKind.values().length];
        try {
            kindMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeKind kind = ThemeKind.MATERIAL;
            kindMapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ThemeKind kind = ThemeKind.MATERIAL;
            kindMapping[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
