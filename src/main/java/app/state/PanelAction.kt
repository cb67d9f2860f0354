package app.state

import androidx.compose.runtime.MutableState

/**
 * The title panel's delete (ElementPanelContent, R8's merged PanelAction kind 18): built from the
 * panel's title, the delete callback and the label holder; it runs the delete (GUESS: what kind 18
 * does with the title and the label holder, no file shows it).
 */
class PanelAction(
    @JvmField val title: String,
    @JvmField val onDelete: Function0<Any?>,
    @JvmField val labelState: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> onDelete()
            else -> throw IllegalStateException("PanelAction kind $kind is not written")
        }
    }
}
