/*
 * Pairs a boolean decision with a text reason for it.
 */
package app.ui7

data class RenderSeparatelyDecision(val value: Boolean, val reason: String)
