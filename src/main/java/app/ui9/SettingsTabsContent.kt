/*
 * Lays out a bar with two tabs that fills the padded screen area. It hands every other value it
 * holds to the tab content through ContentLambda2. The tab selection lives in selectedTab, a
 * MutableState the caller owns. A tap writes the new index back into it, so the caller and the bar
 * read the same value. The bar's two labels are written here. The constructor's tabs list and
 * onTabChange go only to the content, not to the bar.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.feed.TemplateCommunityUiState
import app.ui6.TabBarList

internal class SettingsTabsContent(
    private val selectedTab: MutableState<Int>,
    private val state: TemplateCommunityUiState,
    private val enabled: Boolean,
    private val onBack: () -> Unit,
    private val onRefresh: (Any?) -> Unit,
    private val onSettings: (Any?) -> Unit,
    private val onCheckUpdate: (Any?) -> Unit,
    private val onCancelTask: (Any?) -> Unit,
    private val onRetryTask: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val tabSpacing: Float,
    private val tabs: List<String>,
    private val onTabChange: (Any?) -> Unit,
    private val onClear: (Any?) -> Unit,
    private val onOpenSettings: () -> Unit,
    private val tabState: MutableState<Int>,
    private val scrollState: MutableState<Int>,
) {

    @Composable
    fun Content(innerPadding: PaddingValues) {
        // Only the start, top and end insets are applied, so the bottom inset is left to the
        // content. Start and end are worked out with LayoutDirection.Ltr, so they map to left and
        // right whatever the locale's direction.
        Column(
            modifier = Modifier.fillMaxSize().padding(
                start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(LayoutDirection.Ltr),
            )
        ) {
            // weight(1f) makes the tab area take the height left in the column. The tab change
            // lambda is remembered with selectedTab as its key and casts its argument to Int, so
            // any value that is not an Int throws ClassCastException.
            TabBarList(
                tabs = listOf("社区", "本地"),
                modifier = Modifier.weight(1f),
                selectedTab = selectedTab.value,
                onTabChange = remember(selectedTab) { { selectedTab.value = it as Int } },
                // ContentLambda2 is Java: its arguments go by position (state, enabled, the action,
                // the six callbacks, the inset, the list, two callbacks, the create action, two states).
                content = ContentLambda2(
                    state,
                    enabled,
                    onBack,
                    onRefresh,
                    onSettings,
                    onCheckUpdate,
                    onCancelTask,
                    onRetryTask,
                    onDismiss,
                    tabSpacing,
                    tabs,
                    onTabChange,
                    onClear,
                    onOpenSettings,
                    tabState,
                    scrollState,
                ) .let { compose.asComposable<Function3<Int, androidx.compose.runtime.Composer, Int, Any?>>(it) },
            )
        }
    }
}
