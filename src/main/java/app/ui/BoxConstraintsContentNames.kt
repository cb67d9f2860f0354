package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Names app/ui/BoxConstraintsContent.kt calls that no other file holds.

/** The scan's state the scan pane and ConnectingIndicator read (BleScanContent's scan constructor takes it by position). */
typealias InteractionManagerFactory = app.scan.ScanUiState

/** The scan list's LazyListState (BleScanContent's listState, y.t_2). */
typealias SettingsDrawerHost = y.t_2

/** The scan pane: BleScanContent kind 0's invoke, the list drawn into [modifier]. */
@Composable
fun BleScanContent.ScanContent(modifier: Modifier) {
    invoke(modifier, currentComposer, 0)
}

/** material3 VerticalDivider with the colour as the theme's packed field (y0.ColorFields) hands it. */
@Composable
internal fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Long) =
    androidx.compose.material3.VerticalDivider(modifier, thickness, Color(color.toULong()))

/** material3 HorizontalDivider with the colour as the theme's packed field (y0.ColorFields) hands it. */
@Composable
internal fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Long) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness, Color(color.toULong()))
