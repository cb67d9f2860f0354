package app.compose.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** runtime's mutableStateOf(value) with the default structural policy, as app/update/ValueFactory.java calls it. */
object ComposerUtils {
    @JvmStatic
    fun wrap(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
