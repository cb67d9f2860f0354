// updateChangedFlags is @PublishedApi internal in compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

/** compose-runtime's updateChangedFlags as app.compose.ErrorBoundaryContent calls it. */
object ComposerUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
