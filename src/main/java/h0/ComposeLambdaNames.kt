package h0

import androidx.compose.runtime.MutableState

/**
 * R8's merged state lambdas (h0.u_2), chosen by [kind]: kind 18 sets the flag it holds (the
 * editor's 项目设置 opens its dialog); kind 29 sets the flag too (SetupContentAction kind 1's
 * 开始升级 asks its caller to start; GUESS: set, as kind 18, rather than flipped).
 */
class u_2(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18, 29 -> state.value = true
            else -> throw IllegalStateException("h0.u_2 kind $kind is not written")
        }
    }
}
