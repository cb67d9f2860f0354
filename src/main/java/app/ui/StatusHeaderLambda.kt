package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.RocketLaunch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.ble.coroutine.ExecutionState
import app.i18n.StringResources

// `state` picks one of the merged header bodies: failed (0), AnimatedContent label (1), running (2), done (else).
class StatusHeaderLambda(
    private val batchState: ExecutionState,
    private val state: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * `changed` is an Int carrying bit flags. Every branch except 1 tests the same bits and calls
     * composer.skipToGroupEnd() when the test fails.
     */
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (state) {
            0 -> {
                // The second argument is true unless bits 0x81 equal exactly 128. For example,
                // changed = 0x80 gives false and changed = 0x81 gives true.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val title = StringResources.translate("失败", emptyArray<Any>(), composer)
                    // The count is read fresh on every call, so it follows the current failed
                    // list.
                    val size = batchState.failedTasks.size
                    val color = compose.MaterialTheme.getColorScheme(composer).error.value.toLong()
                    // The icon is the library getter (Icons.Rounded.Error): the builder block R8
                    // had inlined here is its copy, cached in the getter's own field.
                    val icon = Icons.Rounded.Error
                    SpecFactory.Scaffold(title, size, color, icon, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Only this branch reads `item`, and it casts it to String. Any other type throws
                // ClassCastException.
                val text = item as String
                val style = compose.MaterialTheme.getTypography(composer).bodyMedium
                val color: Long
                // The order of these checks matters. Idle with no failures uses
                // onPrimaryContainer, idle with failures uses onErrorContainer, and anything not
                // idle uses onSecondaryContainer.
                if (batchState.isIdle && batchState.failedTasks.isEmpty()) {
                    // Each branch has its own startReplaceGroup constant and ends with
                    // endReplaceGroup(). Keep one pair per branch when adding or moving branches.
                    composer.startReplaceGroup(140658163)
                    color = compose.Color.copy(0.8f, compose.MaterialTheme.getColorScheme(composer).onPrimaryContainer.value.toLong())
                    composer.endReplaceGroup()
                } else if (batchState.isIdle) {
                    composer.startReplaceGroup(140662931)
                    color = compose.Color.copy(0.8f, compose.MaterialTheme.getColorScheme(composer).onErrorContainer.value.toLong())
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(140667508)
                    // The not-idle color uses factor 0.85, while both idle colors use 0.8.
                    color = compose.Color.copy(0.85f, compose.MaterialTheme.getColorScheme(composer).onSecondaryContainer.value.toLong())
                    composer.endReplaceGroup()
                }
                // The flag argument is ((changed shr 3) and 0xe) or 0x30. For example, changed =
                // 0x10 gives 0x32.
                compose.TextKt.Text(text, Modifier.padding(horizontal = 8.dp), color, 0L, null, null, null,
                    0L, TextAlign.Center, 0L, 0, false, 0, 0, style, composer, ((changed shr 3) and 0xe) or 0x30, 0, 130040)
            }
            2 -> {
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val title = StringResources.translate("运行中", emptyArray<Any>(), composer)
                    val size = batchState.runningTasks.size
                    val color = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    // The running icon is the library getter (Icons.Rounded.RocketLaunch), which
                    // caches it, as Icons.Rounded.CheckCircle does for the done icon.
                    val icon = Icons.Rounded.RocketLaunch
                    SpecFactory.Scaffold(title, size, color, icon, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val title = StringResources.translate("完成", emptyArray<Any>(), composer)
                    // The count comes from successTasks(), while branches 0 and 2 count failed and
                    // running tasks.
                    val size = batchState.successTasks.size
                    val color = compose.MaterialTheme.getColorScheme(composer).tertiary.value.toLong()
                    val icon = Icons.Rounded.CheckCircle
                    SpecFactory.Scaffold(title, size, color, icon, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
