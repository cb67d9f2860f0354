package h0

import androidx.compose.runtime.MutableState

/** R8's merged state lambdas (h0.u_2): kind 18 sets the flag it holds (the editor's 项目设置 opens its dialog). */
fun u_2(state: MutableState<Any?>, kind: Int): () -> Unit = when (kind) {
    18 -> { { state.value = true } }
    else -> throw IllegalStateException("h0.u_2 kind $kind is not written")
}
