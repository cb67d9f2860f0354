/*
 * Turns one untyped input into a copy of baseState with the single property chosen by field
 * replaced, and hands that copy to callback.
 */
package app.ble.ui

import app.events.CountdownConfig

internal class ConfigUpdater(
    private val field: Int,
    private val callback: (CountdownConfig) -> Unit,
    private val baseState: CountdownConfig,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (field) {
            0 -> {
                // toInt truncates, so 3.7f gives thickness 3.
                val value = (input as Float).toInt()
                callback(baseState.copy(thickness = value))
            }
            1 -> callback(baseState.copy(scale = input as Float))
            else -> callback(baseState.copy(text = input as String))
        }
    }
}
