package pointer

/** Kind 13 of app.ui.CoroutineTaskLambda (detectTapAndPress$2): its PointerInputScope (ui). */
typealias PointerInputHandle = androidx.compose.ui.input.pointer.PointerInputScope
