package haptics

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The tap-feedback local app/ui/ComposeLambda4.kt kind 15 reads (a () -> Any? its items hand to
 * their layer block). Nothing in the build provides it.
 */
object HapticLocals {
    @JvmField
    val local: ProvidableCompositionLocal<() -> Any?> = staticCompositionLocalOf { error("HapticLocals.local is not provided") }
}
