package app.grid

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

// Bound property reference that reads the value of its receiver.
class PropertyRefGetter(
    flags: Int,
    val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    /**
     * Every kind reads the same value, and the receiver must be a State or the cast
     * throws.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            else -> (receiver as State<*>).value
        }
    }
}
