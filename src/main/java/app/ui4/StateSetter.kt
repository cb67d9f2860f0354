package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A state's setter by kind: jc kind 2's positioned callback (app/ble/connection/ContentLambda.kt)
 * stores kind 13; the 新建模板 dialog's name field (ContentLambda3 kind 12) hands its onValueChange
 * kind 18, which writes the typed text into the state. What kind 13 stores in the state (some
 * bounds of the laid-out box) no file or caller shows.
 */
class StateSetter(val state: MutableState<*>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        18 -> {
            @Suppress("UNCHECKED_CAST")
            (state as MutableState<Any?>).value = p1
            Unit
        }
        else -> throw IllegalStateException("app.ui4.StateSetter kind $kind is not written: jc kind 2's positioned bounds")
    }
}
