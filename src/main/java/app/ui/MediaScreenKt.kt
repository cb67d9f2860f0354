package app.ui

import androidx.compose.runtime.Composer
import media.MediaState

/**
 * MediaScreen(state, onBack, action) as app/ui/ComposeLambda4.kt kind 17 calls it in compiled
 * form. GUESS: the firmware list, app.ui.FirmwareScreen(manager, onBack, onOpenLocal) (see
 * media.MediaState).
 */
object MediaScreenKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MediaScreen(state: MediaState, onBack: () -> Any?, action: (() -> Any?)?, composer: Composer, changed: Int) =
        FirmwareScreen(state, onBack as () -> Unit, action as (() -> Unit)?, composer, changed)
}
