/*
 * Wraps Measurable.maxIntrinsicWidth as a two-argument function reference, passing the height
 * argument through and returning the intrinsic width.
 */
package app.ble.connection

import androidx.compose.ui.layout.Measurable

object MaxIntrinsicWidthReference : kotlin.jvm.internal.FunctionReferenceImpl(2, Measurable::class.java, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0), Function2<Measurable, Int, Any?> {
    override fun invoke(p1: Measurable, p2: Int): Int {
        return p1.maxIntrinsicWidth(p2)
    }
}
