package app.ui9;

import app.action.StateHolder;
import app.wrap.TaggedHolder;
import android.webkit.WebView;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import settings.AppSettings;

/**
 * Handles one boolean setting chosen by variant. It persists the value under a fixed key first,
 * then publishes an updated AppSettings copy on the flow held in secondary.
 */
public final class PreferenceToggleHandler implements Function1 {
    public final int variant;
    public final StateHolder settings;

    public PreferenceToggleHandler(StateHolder stateHolder, int i) {
        this.variant = i;
        this.settings = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean. A null fails on unboxing before any branch runs.
        boolean enabled = (Boolean) obj;
        switch (this.variant) {
            case 0:
                ((TaggedHolder) this.settings.primary).saveBoolean("auto_check_update", enabled);
                StateHolder stateHolder = this.settings;
                MutableStateFlow mutableStateFlow = (MutableStateFlow) stateHolder.secondary;
                // Each branch puts enabled in a different copy$default position with its own final
                // mask. The key, the position and the mask must change together.
                mutableStateFlow.setValue(AppSettings.copy$default((AppSettings) mutableStateFlow.getValue(), null, null, false, 0L, null, null, enabled, 0, false, null, false, false, null, null, 32639));
                return Unit.INSTANCE;
            case 1:
                ((TaggedHolder) this.settings.primary).saveBoolean("use_dynamic_color", enabled);
                StateHolder stateHolder2 = this.settings;
                MutableStateFlow mutableStateFlow2 = (MutableStateFlow) stateHolder2.secondary;
                mutableStateFlow2.setValue(AppSettings.copy$default((AppSettings) mutableStateFlow2.getValue(), null, null, enabled, 0L, null, null, false, 0, false, null, false, false, null, null, 32759));
                return Unit.INSTANCE;
            case 2:
                ((TaggedHolder) this.settings.primary).saveBoolean("simulated_devices_enabled", enabled);
                StateHolder stateHolder3 = this.settings;
                MutableStateFlow mutableStateFlow3 = (MutableStateFlow) stateHolder3.secondary;
                mutableStateFlow3.setValue(AppSettings.copy$default((AppSettings) mutableStateFlow3.getValue(), null, null, false, 0L, null, null, false, 0, false, null, enabled, false, null, null, 30719));
                return Unit.INSTANCE;
            default:
                ((TaggedHolder) this.settings.primary).saveBoolean("webview_debugging_enabled", enabled);
                StateHolder stateHolder4 = this.settings;
                MutableStateFlow mutableStateFlow4 = (MutableStateFlow) stateHolder4.secondary;
                mutableStateFlow4.setValue(AppSettings.copy$default((AppSettings) mutableStateFlow4.getValue(), null, null, false, 0L, null, null, false, 0, false, null, false, enabled, null, null, 28671));
                // This static call applies to every WebView in the process. It runs only after the
                // setting is saved and the flow updated.
                WebView.setWebContentsDebuggingEnabled(enabled);
                return Unit.INSTANCE;
        }
    }
}
