package app.node

/** LambdaDispatcher kinds 16 and 20: compose-ui's ContentDrawScope. */
typealias NodeDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
