// TextRange's packed constructor is internal in ui-text.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for the inline class androidx.compose.ui.text.TextRange: boxing (box-impl) is mangled,
 * so Java reaches it here with the packed Long (app/grid/ResolveInfoAction.java kind 1).
 */
object TextRange {
    /** TextRange.box-impl: the boxed TextRange of a packed value (start in the high 32 bits). */
    @JvmStatic
    fun box(packedValue: Long): Any = androidx.compose.ui.text.TextRange(packedValue)
}
