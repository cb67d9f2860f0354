package app.ui3

/**
 * Where a drop lands relative to the element under the pointer (DropRect.kind, DropLockKey.kind).
 * The order is the one the editor's drop lock reads by ordinal (app/activation/FirmwareTask.kt
 * animateDropLock): 0 after the item, 1 no drop, 2 into the element itself, 3 before the item.
 * label is the word the drag log prints ("area=<label>"; the words are a GUESS).
 */
enum class TargetKind(val label: String) {
    AFTER("after"),
    NONE("none"),
    INSIDE("inside"),
    BEFORE("before"),
}
