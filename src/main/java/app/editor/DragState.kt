package app.editor

/**
 * What a pointer gesture on the editor canvas is doing: moving an element (ElementDrag), resizing
 * it (ElementResize), one-finger panning (SingleFingerDragState) or two-finger zooming
 * (TwoFingerTransform). A plain interface: Java classes implement it too.
 */
interface DragState
