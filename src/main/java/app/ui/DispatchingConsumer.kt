@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import android.webkit.WebView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui4.WebViewState
import kotlin.jvm.internal.Ref

/**
 * One single-argument callback whose work is picked by branch. index and holder mean different
 * things per branch.
 */
class DispatchingConsumer(
    val index: Int,
    val holder: Any?,
    val branch: Int,
) : (Any?) -> Any {

    /**
     * Takes holder before index and stores the same three fields.
     */
    constructor(holder: Any?, index: Int, branch: Int) : this(index, holder, branch)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any {
        when (branch) {
            0 -> {
                val cache = holder as SnapshotStateMap<Int, LayoutCoordinates>
                val coordinates = receiver as LayoutCoordinates
                cache.put(index, coordinates)
                return Unit
            }
            1 -> {
                // The liquid-glass library's DrawBackdropNode recordBackdropBlock lambda (e9.l_2 = the node,
                // package-private; q its private backdrop, drawn with a fifth value the served 1.0.0's
                // Backdrop.drawBackdrop lacks); no caller in the program constructs this kind.
                throw IllegalStateException("DispatchingConsumer kind 1 is not written")
            }
            2 -> {
                val state = holder as WebViewState
                val webView = receiver as WebView
                val webTarget = state.webView
                if (webTarget != null) {
                    val targetUrl = "https://portal.example/#/loginonly"
                    // Comparing with currentUrl keeps repeat calls from reloading. Loading is set
                    // and back navigation cleared before each load.
                    if (state.currentUrl != targetUrl) {
                        state.currentUrl = targetUrl
                        state.setLoading(true)
                        state.setCanGoBack(false)
                        webTarget.loadUrl(http.HttpClients.serverUrl(targetUrl))
                    }
                    val scriptId = index
                    val currentId = state.currentId
                    // The first id is only recorded. A later, different id reloads the page.
                    if (currentId == null) {
                        state.currentId = scriptId
                    } else if (currentId != scriptId) {
                        // A changed id forces a reload of the login page.
                        state.currentId = scriptId
                        state.setLoading(true)
                        state.setCanGoBack(false)
                        webTarget.loadUrl(http.HttpClients.serverUrl(targetUrl))
                    }
                }
                return Unit
            }
            3 -> {
                val elements = holder as Collection<Any?>
                val list = receiver as MutableList<Any?>
                // Inserts at index and returns addAll's Boolean. An index outside 0..size throws
                // IndexOutOfBoundsException.
                return list.addAll(index, elements)
            }
            4 -> {
                // material3 1.5's FloatingActionButtonMenuItemColumn rulers block (RulerScope.provides
                // of FloatingActionButtonMenuKt's private MenuItemRuler, index - offset); no caller in the
                // program constructs this kind.
                throw IllegalStateException("DispatchingConsumer kind 4 is not written")
            }
            else -> {
                // The lazy grid state's nested-prefetch lambda (LazyLayoutPrefetchState block).
                val state = holder as LazyGridState
                val visitor = receiver as NestedPrefetchScope
                val currentSnapshot = Snapshot.currentThreadSnapshot
                val oldChange = currentSnapshot?.readObserver
                val nonObservable = Snapshot.makeCurrentNonObservable(currentSnapshot)
                val firstVisible = try {
                    state.firstVisibleItemIndex
                } finally {
                    Snapshot.restoreNonObservable(
                        currentSnapshot,
                        nonObservable,
                        oldChange,
                    )
                }
                // -1 means no count was given; two items are used then.
                var size = visitor.nestedPrefetchItemCount
                if (size == -1) {
                    size = 2
                }
                // Visits consecutive positions from the first visible item. With the default size of 2 and
                // first visible item 4, it visits 4 and 5.
                for (n in 0 until size) {
                    visitor.schedulePrefetch(firstVisible + n)
                }
                return Unit
            }
        }
    }
}
