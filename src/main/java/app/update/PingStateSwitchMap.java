package app.update;

/**
 * Ordinal 1 maps to label 1 and ordinal 0 to label 2. The array is sized by PingState.values().
 */
public abstract /* synthetic */ class PingStateSwitchMap {
    public static final int[] $SwitchMap$app$update$PingState;

    static {
        int[] is = new int[PingState.values().length];
        try {
            PingState pingState = PingState.PINGPING;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PingState pingState = PingState.PINGPING;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$update$PingState = is;
    }
}
