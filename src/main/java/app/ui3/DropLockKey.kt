/*
 * Value key pairing a path with a target kind; equality compares both fields.
 */
package app.ui3

data class DropLockKey(val path: String, val kind: TargetKind)
