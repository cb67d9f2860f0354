// DisplayMode's constructor is internal in material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for the inline class androidx.compose.material3.DisplayMode: its box-impl is mangled,
 * so Java boxes a raw DisplayMode value (0 Picker, 1 Input) here.
 */
object DisplayMode {
    /** A boxed DisplayMode (box-impl) of a raw value. */
    @JvmStatic
    fun box(value: Int): Any = androidx.compose.material3.DisplayMode(value)
}
