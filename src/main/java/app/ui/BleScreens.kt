package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.localizedString
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ble.coroutine.TaskState

/** BLE screens' composables, called with an explicit composer (compiled form). */
object BleScreens {
    /**
     * The batch screen's concurrency slider: how many devices are connected at once, 1 to 8;
     * [onChange] gets the chosen count. IndexedItemContent kind 0 re-runs it on recomposition.
     */
    @JvmStatic
    fun MaxConnectionSlider(value: Int, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1915385393)
        val body: @Composable () -> Unit = {
            Column {
                Text(localizedString("最大同时连接数") + ": " + value)
                Slider(
                    value = value.toFloat(),
                    onValueChange = { onChange.invoke(it.roundToInt()) },
                    valueRange = 1f..8f,
                    steps = 6,
                )
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(IndexedItemContent(value, changed, onChange) as (Composer, Int) -> Unit)
    }

    /** A failed task's card in the batch task list (ListItemComposable kind 0). */
    @JvmStatic
    fun FailedTaskItem(task: TaskState, modifier: Modifier, composer: Composer, changed: Int) =
        taskCard(task, modifier, 1, composer)

    /** A running task's card in the batch task list (ListItemComposable kind 1). */
    @JvmStatic
    fun RunningTaskItem(task: TaskState, modifier: Modifier, composer: Composer, changed: Int) =
        taskCard(task, modifier, 0, composer)

    /** A finished task's card in the batch task list (ListItemComposable's other kind). */
    @JvmStatic
    fun SuccessTaskItem(task: TaskState, modifier: Modifier, composer: Composer, changed: Int) =
        taskCard(task, modifier, 2, composer)

    /**
     * One card of the batch task list: a full-width rounded surface in the status's container
     * color (RetryStatusContent's texts use the matching on-container colors: primary for running,
     * error for failed, tertiary for done) holding RetryStatusContent's body for [contentKind] (0
     * running, 1 failed, other done). GUESS: the shape and the colors' roles; the first commit has
     * only the calls and the content.
     */
    private fun taskCard(task: TaskState, modifier: Modifier, contentKind: Int, composer: Composer) {
        val content = composableLambdaInstance(-1338117004 + contentKind, true, RetryStatusContent(task, contentKind))
        val body: @Composable () -> Unit = {
            val scheme = MaterialTheme.colorScheme
            val container: Color = when (contentKind) {
                0 -> scheme.primaryContainer
                1 -> scheme.errorContainer
                else -> scheme.tertiaryContainer
            }
            @Suppress("UNCHECKED_CAST")
            Surface(
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = container,
                content = (content as Any) as @Composable () -> Unit,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
