/*
 * Wraps a CoroutineContext as a CoroutineScope whose close() cancels the context's Job, so use
 * blocks end its coroutines.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 基于 CoroutineContext 的作用域封装，关闭时自动取消。
 */
class ScopedCoroutineScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
