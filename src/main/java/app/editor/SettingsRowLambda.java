package app.editor;

import app.events.CommandSessionBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.update.ConnectionType;
import app.update.StateFlowHolder;
import kotlin.Unit;

/**
 * Draws the preview card from values captured at construction.
 */
public final class SettingsRowLambda implements Function2 {
    public  final ProjectEditorViewModel viewModel;
    public final StateFlowHolder item;
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final ConnectionType icon;
    public final String summary;
    public final CommandSessionBase config;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer)$composer;
        // The card is emitted only when composer0.shouldExecute accepts bit 0 and the test that the low two
        // bits are not 2. Otherwise composer0.skipToGroupEnd() runs.
        if (composer0.shouldExecute((((Integer)$changed).intValue() & 3) != 2, (((Integer)$changed).intValue() & 1))) {
            // The tenth argument is always null and the flags are always 0, whatever the caller
            // passed; default bit 512 (the tenth parameter, modifier) lets the null take the default.
            PreviewPanelKt.ShowPreviewCard(this.viewModel, this.item, this.title, this.subtitle, this.checked, this.icon, this.summary, this.config, this.onClick, null, composer0, 0, 512);
        } else {
            composer0.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    public SettingsRowLambda(ProjectEditorViewModel viewModel, StateFlowHolder item, String title, String subtitle, boolean checked, ConnectionType icon, String summary, CommandSessionBase config, Function0 onClick) {
        this.viewModel = viewModel;
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.icon = icon;
        this.summary = summary;
        this.config = config;
        this.onClick = onClick;

    }
}
