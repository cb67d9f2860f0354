package app.ui7

import androidx.compose.runtime.Composable

/**
 * An empty content slot: DefaultProvider id 7 hands out `NoContent.Default` as a default slot
 * value (GUESS from the name; nothing in the app reads it back).
 */
object NoContent {
    val Default: @Composable () -> Unit = {}
}
