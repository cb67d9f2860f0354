package app.ui

import androidx.compose.runtime.Composer
import media.MediaState

/**
 * MediaScreen(state, onBack, action) as app/ui/ComposeLambda4.kt kind 17 calls it in compiled
 * form: the screen's body is in no file (MediaState is named only by the kind's cast).
 */
object MediaScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun MediaScreen(state: MediaState, onBack: () -> Any?, action: (() -> Any?)?, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ComposeLambda4 kind 17 is not written: MediaScreen's body is in no file")
}
