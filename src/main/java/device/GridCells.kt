package device

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.ui.unit.Dp
import app.ui.fileListExtent
import app.ui.fileListSpacing

/**
 * The column count of the device grid (DownloadCardContent's grid case, inside a
 * BoxWithConstraints): as many columns of at least fileListExtent as the width holds with
 * fileListSpacing between them, and at least one. GUESS: the code keeps only the call
 * gridCellsFor(maxWidth); the firmware catalog grid (app.ui.FirmwareListItems, also inside a
 * BoxWithConstraints) counts its columns with it too.
 */
fun gridCellsFor(maxWidth: Dp): StaggeredGridCells =
    StaggeredGridCells.Fixed(maxOf(1, ((maxWidth.value + fileListSpacing) / (fileListExtent + fileListSpacing)).toInt()))
