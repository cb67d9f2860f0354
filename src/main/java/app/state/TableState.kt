package app.state

import androidx.compose.runtime.Composable

/**
 * The content of a table node (app.ui7.renderNode's content) as its compiled restart,
 * FlowUpdateAction kind 2, holds it: a composable without arguments.
 */
typealias TableState = @Composable () -> Unit
