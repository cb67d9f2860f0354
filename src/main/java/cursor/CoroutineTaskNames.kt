package cursor

import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope

/** Kind 12 of app.ui.CoroutineTaskLambda: the cursor anchor monitor (ui internal). */
class CursorUpdateLambda(
    @Suppress("UNUSED_PARAMETER") slot: Any?,
    @Suppress("UNUSED_PARAMETER") controller: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        CoroutineTaskKinds.notWritten(12, "AndroidLegacyPlatformTextInputServiceAdapter's private members (startInput$2$1$1)")
}
