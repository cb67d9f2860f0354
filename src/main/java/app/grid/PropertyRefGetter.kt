package app.grid

import app.ui.runtime.ReadableValue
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
     * Every kind reads the same value, and the receiver must be a ReadableValue or the cast
     * throws.
     */
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as ReadableValue).value
            1 -> (receiver as ReadableValue).value
            2 -> (receiver as ReadableValue).value
            else -> (receiver as ReadableValue).value
        }
    }
}
