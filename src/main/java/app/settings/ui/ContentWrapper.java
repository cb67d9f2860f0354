/*
 * Composable lambda that shows SettingsPanel for an upload model and a print model. The
 * two-argument constructor creates variant 1, which honours skipping. The three-argument
 * constructor creates variant 0 and ignores its int argument.
 */
package app.settings.ui;

import app.print.PrintViewModel;
import app.print.UploadViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final int variant;
    public final UploadViewModel $model;
    public final PrintViewModel $navigator;

    public ContentWrapper(UploadViewModel settingsViewModel, PrintViewModel canvasScreenModel) {
        this.variant = 1;
        this.$model = settingsViewModel;
        this.$navigator = canvasScreenModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Composer composer2 = (Composer) composer;
        Integer changedFlags = (Integer) changed;
        switch (variant) {
            case 0: {
                // Variant 0 always runs. It passes flags of 1, the force bit, and never reads the
                // incoming changed mask.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreens.SettingsPanel(this.$model, this.$navigator, composer2, flags);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = changedFlags;
                // Skips when the low two bits are 2, meaning unchanged and not forced. For
                // example, changed 2 skips, while 3 and 0 run.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passing 0 leaves SettingsPanel to compare its own arguments.
                    SettingsScreens.SettingsPanel(this.$model, this.$navigator, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContentWrapper(UploadViewModel settingsViewModel, PrintViewModel printScreenModel, int i) {
        this.variant = 0;
        this.$model = settingsViewModel;
        this.$navigator = printScreenModel;
    }
}
