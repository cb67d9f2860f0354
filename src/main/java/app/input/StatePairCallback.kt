package app.input

import androidx.compose.runtime.MutableState

/**
 * A value-change callback over two states, chosen by [kind]: kind 3 is SetupContentAction kind 1's
 * 激活码 field: the typed text goes into [first] and the error shown under the field ([second])
 * clears.
 */
class StatePairCallback(private val kind: Int, private val first: MutableState<Any?>, private val second: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                first.value = value as String
                second.value = null
            }
            else -> throw IllegalStateException("StatePairCallback kind $kind is not written")
        }
        return Unit
    }
}
