package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.coroutine.TaskStatus
import app.i18n.localizedString
import app.task.TaskQueue
import app.task.message

/**
 * The task queue banner's body (ComposableBlock kind 0 shows it in an AnimatedVisibility while the
 * queue is busy or has tasks waiting): the queue's running and waiting counts, then 暂停 while
 * [busy] ([onPause]) or else 继续 ([onResume]), and 取消 ([onCancel]). GUESS: no file holds its body;
 * the layout, the texts and the buttons' words.
 */
class TaskPanelContent(
    private val busy: Boolean,
    private val onPause: Function0<Any?>,
    private val onResume: Function0<Any?>,
    private val queue: TaskQueue,
    private val onCancel: Function0<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val body: @Composable () -> Unit = {
                val waiting = queue.tasks.count { it.status == TaskStatus.RUNNING && it.message == "\u6392\u961f\u4e2d..." }
                val running = queue.runningTasks.size - waiting
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = MaterialTheme.shapes.large,
                    color = MaterialTheme.colorScheme.secondaryContainer,
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        if (busy) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                        Column(Modifier.weight(1f)) {
                            Text(localizedString("运行中 %s", running), style = MaterialTheme.typography.bodyMedium) // GUESS
                            Text(localizedString("排队中 %s", waiting), style = MaterialTheme.typography.bodySmall) // GUESS
                        }
                        if (busy) {
                            TextButton(onClick = { onPause.invoke() }) { Text(localizedString("暂停")) } // GUESS
                        } else {
                            TextButton(onClick = { onResume.invoke() }) { Text(localizedString("继续")) } // GUESS
                        }
                        TextButton(onClick = { onCancel.invoke() }) { Text(localizedString("取消")) } // GUESS
                    }
                }
            }
            ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
