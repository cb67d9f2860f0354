package app.ui;

/**
 * R8's switch map for a `when` over AppSession (MultiModeContent kind 0): 1 is the run page
 * (OtaExecution), 2 the firmware picker (FirmwarePicker).
 */
public final class RequestUtils {
    public static final int[] $SwitchMap$app$ui$AppSession;

    static {
        int[] map = new int[AppSession.values().length];
        map[AppSession.OtaExecution.ordinal()] = 1;
        map[AppSession.FirmwarePicker.ordinal()] = 2;
        $SwitchMap$app$ui$AppSession = map;
    }
}
