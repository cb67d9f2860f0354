package chips

/**
 * A filter chip's leading icon in app/ui/ComposeLambda4.kt kind 7's flow row (R8's ChipIconLambda
 * kind 2 over the row scope and the selection): app.ble.ui.ComposableBlock, the program's merged
 * chip check marks (the same three values; its kinds 0, 1 and 3 are the screen size, font clip and
 * dithering chips' marks, kind 2 has no other maker): a check in an AnimatedVisibility while
 * selected.
 */
typealias ChipIconLambda = app.ble.ui.ComposableBlock
