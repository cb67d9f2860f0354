package app.ui4

import androidx.compose.runtime.MutableState

/**
 * The positioned-callback jc kind 2 stores (app/ble/connection/ContentLambda.kt): a state and a
 * kind. What kind 13 stores in the state (some bounds of the laid-out box) no file or caller shows.
 */
class StateSetter(val state: MutableState<*>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        throw IllegalStateException("app.ui4.StateSetter kind $kind is not written: jc kind 2's positioned bounds")
}
