package viewport

/** Kind 4 of app.ui.CoroutineTaskLambda: the text field's bring-into-view requester (foundation's BringIntoViewRequester). */
typealias ViewRequester = androidx.compose.foundation.relocation.BringIntoViewRequester
