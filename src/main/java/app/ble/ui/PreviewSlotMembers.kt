package app.ble.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color

// Composer members under the names app.ble.ui.PreviewSlot calls (names.md): shouldExecute with
// its arguments swapped (the skip bit first), startGroup / endGroup(false) = startReplaceGroup /
// endReplaceGroup, endGroup(true) = endNode, currentLocals = currentCompositionLocalMap,
// changedLong = changed(Long) of a packed colour.

internal fun Composer.shouldExecute(skipFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, skipFlag)

internal fun Composer.startGroup(key: Int) = startReplaceGroup(key)

internal fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

internal fun Composer.changedLong(value: Long): Boolean = changed(value)

/** ColorValue.withAlpha: copy(alpha) of a packed colour, packed again (PreviewSlot kind 4's faint trailing icon). */
internal fun app.graphics.ColorValue.Companion.withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
