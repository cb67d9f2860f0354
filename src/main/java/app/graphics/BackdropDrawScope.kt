package app.graphics

/**
 * The scope of a graphics layer block (LambdaSwitch cases 7 and 8 set its shape and clip): the
 * library's GraphicsLayerScope.
 */
typealias BackdropDrawScope = androidx.compose.ui.graphics.GraphicsLayerScope
