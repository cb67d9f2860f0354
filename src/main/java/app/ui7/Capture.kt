/*
 * Wraps a captured StateHolder as a MorphEvent.
 */
package app.ui7

data class Capture(
    val capture: StateHolder,
) : MorphEvent
