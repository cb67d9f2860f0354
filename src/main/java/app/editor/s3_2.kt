package app.editor

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.c0_2

/**
 * R8's merged (value, velocity) lambda (app.editor.s3_2) under its one use in a file:
 * OverscrollState's decay fling builds kind 7, which scrolls the scope by the step from the last
 * value and keeps the new value. The other kinds are built by no file.
 */
class s3_2(val kind: Int, val last: c0_2, val scope: ScrollScope) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        when (kind) {
            7 -> {
                scope.scrollBy(value - last.element)
                last.element = value
            }
            else -> throw IllegalStateException("not written: app.editor.s3_2 kind $kind")
        }
    }
}
