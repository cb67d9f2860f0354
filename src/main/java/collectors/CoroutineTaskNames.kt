package collectors

import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged collector of app.ui.CoroutineTaskLambda: kind 1 hands a text field's value changes
 * to its input service (CoroutineTaskLambda kind 3, library internal), kind 3 a batch task's BLE
 * events to its task handle (CoroutineTaskLambda kind 15, whose task handle no file holds).
 */
class FlowEventCollector(
    @Suppress("UNUSED_PARAMETER") first: Any?,
    @Suppress("UNUSED_PARAMETER") second: Any?,
    @Suppress("UNUSED_PARAMETER") third: Any?,
    @Suppress("UNUSED_PARAMETER") fourth: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) CoroutineTaskKinds.notWritten(3, "the text field's input session (FlowEventCollector kind 1)")
        CoroutineTaskKinds.notWritten(15, "FlowEventCollector kind 3 (a batch task's BLE events)")
    }
}
