package app.ui4;

import settings.NavigationBarStyle;
import settings.UiMode;

/**
 * Maps enum ordinals to switch case labels. A slot left at 0 means that constant has no case and
 * takes the default branch.
 *
 * The mode map is over the settings' UiMode (two constants; the case is CYBERPUNK) and the kind map
 * over its NavigationBarStyle (three constants, Material first: the one constant the map names).
 * GUESS: which two enums, by size and that name; no first-commit code reads either map.
 */
public abstract class ModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] modeMapping = new int[UiMode.values().length];
        try {
            // Only the mode at ordinal 1 gets a case. Every other mode stays 0.
            modeMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = modeMapping;
        int[] kindMapping = new int[NavigationBarStyle.values().length];
        try {
            kindMapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationBarStyle kind = NavigationBarStyle.Material;
            kindMapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationBarStyle kind = NavigationBarStyle.Material;
            kindMapping[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
