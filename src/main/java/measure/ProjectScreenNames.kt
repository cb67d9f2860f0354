package measure

import androidx.compose.ui.layout.onSizeChanged

/** compose-ui's layout modifiers under the name app.editor.ProjectScreen gives them. */
object LayoutModifiers {
    /** Modifier.onSizeChanged: [onSizeChanged] takes each new size (a compose IntSize). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onSizeChanged(modifier: ui.Modifier, onSizeChanged: Function1<*, *>): ui.Modifier =
        ui.Modifier(modifier.real.onSizeChanged(onSizeChanged as (androidx.compose.ui.unit.IntSize) -> Unit))
}
