package app.editor

import app.ui.CoroutineTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/**
 * launch of the compiled suspend lambda ImageBlock kind 0 hands on (CoroutineTaskLambda kind 10,
 * typed (Any?) -> Any?): run with the new coroutine's scope as its receiver.
 */
internal fun CoroutineScope.launch(block: CoroutineTaskLambda): Job = launchJob { block.invoke(this) }
