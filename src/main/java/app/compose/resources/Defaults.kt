@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.compose.resources

import org.jetbrains.compose.resources.ComposeEnvironment

/** compose resources' DefaultComposeEnvironment, LocalComposeEnvironment's default (app/update/ValueFactory.java case 23). */
object Defaults {
    @JvmField
    val VALUE: ComposeEnvironment = org.jetbrains.compose.resources.DefaultComposeEnvironment
}
