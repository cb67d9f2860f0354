package app.restore2;

import java.util.Map;

/**
 * canSave decides per item whether a list may be kept; one false rejects the whole list.
 */
public interface SaveableRegistry {
    boolean canSave(Object obj);

    Map getValues();

    Object restoreValue(String str);

    SettingsSubscription registerProvider(String str, app.functions.Function0 function0);
}
