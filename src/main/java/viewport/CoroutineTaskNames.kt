package viewport

import app.ui.CoroutineTaskKinds
import geometry.Bounds

/** Kind 4 of app.ui.CoroutineTaskLambda: the text field's bring-into-view requester. */
abstract class ViewRequester private constructor() {
    suspend fun bringIntoView(@Suppress("UNUSED_PARAMETER") rect: Bounds): Unit =
        CoroutineTaskKinds.notWritten(4, "the text field's bringSelectionIntoView")
}
