/*
 * Holds one canvas size choice: a display label, width and height.
 */
package app.ui7

data class CanvasSizeOption(val label: String, val width: Int, val height: Int)
