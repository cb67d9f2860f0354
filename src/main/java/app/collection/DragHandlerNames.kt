package app.collection

/**
 * DragHandler's targets: the `androidx.collection.ArraySet` AndroidDragAndDropManager keeps its
 * interested targets in (javap ui-android 1.11.1: `interestedTargets`).
 */
typealias NodeSet<E> = androidx.collection.ArraySet<E>
