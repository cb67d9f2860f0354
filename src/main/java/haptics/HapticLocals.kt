package haptics

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The local app/ui/ComposeLambda4.kt kind 15 reads (a () -> Any? its items hand to their layer
 * block, CallbackLambda kind 11): the liquid-glass bottom tab's press scale, as the backdrop
 * library's catalog tab reads it; unprovided, the tabs keep their size (1f). Nothing in the build
 * provides it.
 */
object HapticLocals {
    @JvmField
    val local: ProvidableCompositionLocal<() -> Any?> = staticCompositionLocalOf { { 1f } }
}
