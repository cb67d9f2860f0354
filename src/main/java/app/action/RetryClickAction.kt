// collectTextContextMenuData is Kotlin-internal in foundation (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.ui.graphics.Path
import app.wrap.TaggedHolder
import painter.PainterState

/**
 * A no-argument callback whose work is picked by kind; target is what that kind works on.
 * Kind 4 (StateHolder kind 1's updatePainter) gives the border state's reusable Path, creating it
 * and its holder on first use. Other kinds are used by LifecycleNode (24), UpgradeRiskContent (9)
 * and RetryStatusContent (1).
 */
class RetryClickAction(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            4 -> {
                val state = (target as StateHolder).primary as PainterState
                if (state.pathHolder == null) {
                    state.pathHolder = TaggedHolder(2, false)
                }
                val holder = state.pathHolder!!
                var path = holder.value as Path?
                if (path == null) {
                    path = Path()
                    holder.value = path
                }
                return path
            }

            1 -> {
                // RetryStatusContent's running card: the bar's progress, the task's 0-100 percent
                // as a 0..1 fraction (the card shows the bar only while the percent is known).
                val task = target as app.ble.coroutine.TaskState
                return (task.progress ?: 0) / 100f
            }

            9 -> {
                // UpgradeRiskContent's risk page: its dialog's window (null outside a dialog) fills
                // the screen behind the page's white text and red button (GUESS: the dark colour).
                val window = target as android.view.Window?
                window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0xF2141414.toInt()))
                window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                return Unit
            }

            24 -> {
                // LifecycleNode's derived data: foundation 1.11.1 TextContextMenuToolbarHandlerNode's
                // derivedData_delegate$lambda$0 (javap): the context-menu data the node's ancestors
                // add while it is attached, the empty data otherwise.
                val node = target as app.focus.LifecycleNode
                return if (node.isAttached) node.collectTextContextMenuData() else TextContextMenuData.Empty
            }

            else -> throw IllegalStateException("RetryClickAction kind $kind has no branch yet")
        }
    }
}
