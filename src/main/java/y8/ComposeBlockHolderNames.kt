package y8

import androidx.compose.runtime.MutableState

/** ComposeBlockHolder kind 11's payload: a library drag state (y8.q_2, e = its position), not identified; not written. */
class q_2 private constructor() {
    val e: MutableState<Any?> get() = throw IllegalStateException("ComposeBlockHolder kind 11 is not written: y8.q_2.e, an unidentified drag state's position")
}
