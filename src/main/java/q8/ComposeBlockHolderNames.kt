package q8

import androidx.compose.runtime.CompositionLocal

/** ComposeBlockHolder kind 15's insets local (q8.y_2.a), of a private material3 scaffold body; not written. */
object y_2 {
    val a: CompositionLocal<Any?> get() =
        throw IllegalStateException("ComposeBlockHolder kind 15 is not written: q8.y_2.a, a private material3 scaffold's insets local")
}
