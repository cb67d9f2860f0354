// MutableVector's content field and constructor are @PublishedApi internal; this library copy uses them as the original did.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bringintoview

import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.collection.MutableVector

/**
 * Keeps the nodes registered for one requester and forwards each request to all of them.
 */
internal class BringIntoViewRequesterImpl {
    val pendingRequests = MutableVector(arrayOfNulls<BringIntoViewRequesterNode>(16), 0)

    suspend fun bringIntoView(rect: Rect?) {
        val content = pendingRequests.content
        val size = pendingRequests.size
        for (index in 0 until size) {
            val node = content[index] as BringIntoViewRequesterNode
            // Every registered node receives the same rect. With no nodes registered, the call
            // does nothing.
            node.bringIntoView { rect }
        }
    }
}
