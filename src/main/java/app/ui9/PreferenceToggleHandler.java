/*
 * Handles a boolean toggle for one of four app preferences, chosen by variant. invoke unboxes the
 * new value and saves it under a fixed key through the holder's primary TokenProvider. It then
 * replaces the AppSettings held in the holder's secondary MutableStateFlow with a copy carrying
 * that value. The debugging branch also applies the value to WebView straight away.
 */
package app.ui9;

import app.action.StateHolder;
import app.core.TokenProvider;
import android.webkit.WebView;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import settings.AppSettings;
import settings.AppSettingsCopy;

public final class PreferenceToggleHandler implements Function1 {
    public final int variant;
    /**
     * primary must be a TokenProvider and secondary a MutableStateFlow holding AppSettings; the
     * casts in invoke fail otherwise.
     */
    public final StateHolder settings;

    public PreferenceToggleHandler(StateHolder stateHolder, int i) {
        this.variant = i;
        this.settings = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a Boolean; a null fails with NullPointerException on unboxing before
        // anything is saved.
        boolean enabled = (Boolean) obj;
        switch (this.variant) {
            // Saving comes before the flow update, so if saveBoolean throws, the in-memory
            // settings keep their old value.
            case 0:
                ((TokenProvider) this.settings.primary).saveBoolean("auto_check_update", enabled);
                StateHolder stateHolder = this.settings;
                MutableStateFlow mutableStateFlow = (MutableStateFlow) stateHolder.secondary;
                // Each branch puts enabled in a different AppSettings field (a copy through
                // AppSettingsCopy). The key and the field must change together.
                mutableStateFlow.setValue(AppSettingsCopy.withAutoCheckUpdate((AppSettings) mutableStateFlow.getValue(), enabled));
                return Unit.INSTANCE;
            case 1:
                ((TokenProvider) this.settings.primary).saveBoolean("use_dynamic_color", enabled);
                StateHolder stateHolder2 = this.settings;
                MutableStateFlow mutableStateFlow2 = (MutableStateFlow) stateHolder2.secondary;
                mutableStateFlow2.setValue(AppSettingsCopy.withUseDynamicColor((AppSettings) mutableStateFlow2.getValue(), enabled));
                return Unit.INSTANCE;
            case 2:
                ((TokenProvider) this.settings.primary).saveBoolean("simulated_devices_enabled", enabled);
                StateHolder stateHolder3 = this.settings;
                MutableStateFlow mutableStateFlow3 = (MutableStateFlow) stateHolder3.secondary;
                mutableStateFlow3.setValue(AppSettingsCopy.withSimulatedDevicesEnabled((AppSettings) mutableStateFlow3.getValue(), enabled));
                return Unit.INSTANCE;
            // Any variant other than 0 to 2 lands here.
            default:
                ((TokenProvider) this.settings.primary).saveBoolean("webview_debugging_enabled", enabled);
                StateHolder stateHolder4 = this.settings;
                MutableStateFlow mutableStateFlow4 = (MutableStateFlow) stateHolder4.secondary;
                mutableStateFlow4.setValue(AppSettingsCopy.withWebViewDebuggingEnabled((AppSettings) mutableStateFlow4.getValue(), enabled));
                // Runs after both the save and the flow update, and turns debugging of WebView
                // contents on or off for the whole app process.
                WebView.setWebContentsDebuggingEnabled(enabled);
                return Unit.INSTANCE;
        }
    }
}
