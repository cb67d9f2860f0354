package app.update;

/**
 * Slots 0 to 5 get switch labels 1 to 6. The array is sized by Mode.values(), so UnitValue (the screens) needs at
 * least six constants. A NoSuchFieldError skips only its own slot, leaving it 0.
 */
public abstract /* synthetic */ class ModeSwitchMap {
    public static final int[] $SwitchMap$app$update$Mode;

    static {
        int[] is = new int[UnitValue.values().length];
        try {
            UnitValue mode = UnitValue.Advanced;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UnitValue mode = UnitValue.Advanced;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UnitValue mode = UnitValue.Advanced;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UnitValue mode = UnitValue.Advanced;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UnitValue mode = UnitValue.Advanced;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            UnitValue mode = UnitValue.Advanced;
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$update$Mode = is;
    }
}
