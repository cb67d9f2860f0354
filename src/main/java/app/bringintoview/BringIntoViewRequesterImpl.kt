package app.bringintoview

import app.core.g
import a2.c_2
import f1.e_2

/**
 * Keeps the nodes registered for one requester and forwards each request to all of them.
 */
internal class BringIntoViewRequesterImpl {
    val pendingRequests = e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(rect: c_2?) {
        val content = pendingRequests.c
        val size = pendingRequests.e
        for (index in 0 until size) {
            val node = content[index] as BringIntoViewRequesterNode
            // Every registered node receives the same rect. With no nodes registered, the call
            // does nothing.
            g(node) { rect }
        }
    }
}
