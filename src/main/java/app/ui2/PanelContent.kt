package app.ui2

import androidx.compose.runtime.Composer

/**
 * A panel's content drawn for one value in compiled form (UpdateDialogLambda kind 8 restarts
 * [render] with the value and the caller's changed flags); each panel supplies its own body.
 */
fun interface PanelContent {
    fun render(value: Any?, composer: Composer, changed: Int)
}
