/*
 * Looks up Throwable's public addSuppressed(Throwable) and getSuppressed methods by reflection
 * once, at object initialization; each field is null when no method matches.
 */
package util.reflect

import java.lang.reflect.Method

object ThrowableMethods {
    val addSuppressedMethod: Method? = Throwable::class.java.methods
        .firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.singleOrNull() == Throwable::class.java
        }

    val getSuppressedMethod: Method? = Throwable::class.java.methods
        .firstOrNull { method -> method.name == "getSuppressed" }
}
