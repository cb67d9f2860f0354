package app.compose

/**
 * One of the drag callbacks TextStateCollector kind 1 hands to the rest of foundation's
 * detectDragGestures gesture lambda (s.renderSlot); which of the lambda's captures it is
 * (onDragCancel, onDragEnd) no file shows.
 */
typealias ComposeSlotProvider = kotlin.Function<*>
