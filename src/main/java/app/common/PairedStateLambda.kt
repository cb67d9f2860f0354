package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * R8's merged lambdas over two states, as the home shell (app/update/ResourceIconComposable.kt)
 * builds them. Kind 19: NavigationHost's onEnterAdvancedMode (the settings page's 高级模式, after
 * its confirm dialog): the advanced flag it holds second is set, and the home shows the licence
 * gate or the batch screen. GUESS: the first state (the advanced mode the shell also reads for its
 * drawerOpen) is not read here.
 */
class PairedStateLambda(@JvmField val kind: Int, @JvmField val first: State<*>, @JvmField val second: MutableState<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            19 -> second.value = true
            else -> throw IllegalStateException("app.common.PairedStateLambda kind $kind is not written")
        }
        return Unit
    }
}
