package panels

import androidx.compose.runtime.Composer
import tasks.TaskInfo

/**
 * The content of app/ui/ComposeLambda4.kt kind 18's surface (R8's PanelContentLambda kind 0 over
 * a TaskInfo and a fetch action): what it draws is in no file (TaskInfo is named only by the
 * kind's cast).
 */
@Suppress("UNUSED_PARAMETER")
class PanelContentLambda(val task: TaskInfo, val onFetch: () -> Any?, val kind: Int, marker: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ComposeLambda4 kind 18 is not written: PanelContentLambda kind $kind, the task panel's content, is in no file")
}
