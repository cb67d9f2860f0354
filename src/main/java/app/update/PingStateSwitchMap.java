package app.update;

/**
 * Ordinal 1 maps to label 1 and ordinal 0 to label 2. The array is sized by ConnectionType.values().
 */
public abstract /* synthetic */ class PingStateSwitchMap {
    public static final int[] $SwitchMap$app$update$PingState;

    static {
        int[] is = new int[ConnectionType.values().length];
        try {
            ConnectionType pingState = ConnectionType.PINGPING;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionType pingState = ConnectionType.PINGPING;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$update$PingState = is;
    }
}
