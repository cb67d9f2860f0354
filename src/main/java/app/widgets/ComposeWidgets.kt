package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ui7.SectionCard

/**
 * Source-form entry points to the app's compiled-form widgets.
 */
object ComposeWidgets {
    /**
     * A titled section card (ClockScreens' 小字体倒计时 / 大字体倒计时 cards; SettingsScreens'
     * SettingsCard): app.ui7.SectionCard, full width, with no trailing slot, the title above the
     * content.
     */
    @Composable
    fun TitleLambda(title: String, content: @Composable () -> Unit) {
        SectionCard(title, null, rememberComposableLambda(-1126483406, true, content), currentComposer, 0, 2)
    }
}
