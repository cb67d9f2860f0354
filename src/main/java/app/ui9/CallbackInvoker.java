package app.ui9;

import app.functions.Action;
import app.functions.Lambda1;
import lazy.Done;
import settings.SettingsSink;

/**
 * Runs the callback with the stored SettingsSink. Both branches do the same, so variant does not
 * change the result.
 */
public final class CallbackInvoker implements Action {
    public final int variant;
    public final Lambda1 callback;
    public final SettingsSink state;

    public CallbackInvoker(Lambda1 function1, SettingsSink settingsSink, int i) {
        this.variant = i;
        this.callback = function1;
        this.state = settingsSink;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.state);
                return Done.INSTANCE;
            default:
                this.callback.invoke(this.state);
                return Done.INSTANCE;
        }
    }
}
