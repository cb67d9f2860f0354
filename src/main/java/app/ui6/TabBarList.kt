package app.ui6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * A tab row over the selected tab's page (the Templates tab's 社区 / 本地, SettingsTabsContent).
 * [content] is a compiled-form page body (page index, composer, changed), e.g. ContentLambda2.
 */
@Composable
fun TabBarList(
    tabs: List<String>,
    modifier: Modifier,
    selectedTab: Int,
    onTabChange: (Int) -> Unit,
    content: Function3<Int, Composer, Int, Any?>,
) {
    Column(modifier) {
        PrimaryTabRow(selectedTabIndex = selectedTab) {
            tabs.forEachIndexed { index, label ->
                Tab(selected = index == selectedTab, onClick = { onTabChange(index) }, text = { Text(label) })
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            content.invoke(selectedTab, currentComposer, 0)
        }
    }
}
