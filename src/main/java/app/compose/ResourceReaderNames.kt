@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import org.jetbrains.compose.resources.DefaultResourceReader

/**
 * R8's merged library `() -> T` class (app.compose.i_2) whose kind picks the body. The code names
 * one kind: 16, the default of Compose Multiplatform resources' `LocalResourceReader`
 * (app.resources.DefaultCache), its `LocalResourceReader$lambda$0` (javap on components-resources
 * 1.9.0: `{ DefaultResourceReader }`).
 */
class i_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind != 16) {
            throw IllegalStateException("i_2 kind $kind is not written")
        }
        return DefaultResourceReader
    }
}
