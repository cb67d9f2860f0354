package app.ui3

import android.util.Log

/**
 * The template editor's drag-and-drop trace (hit, lock, unlock, trigger lines from the drop
 * handling in SuspendDispatchLambda kind 7 and FirmwareTask.animateDropLock). Written to logcat
 * under one tag (the tag is a GUESS).
 */
fun logDrag(message: String) {
    Log.d("TemplateDrag", message)
}

/**
 * The lock key of the drop a hit rect offers: its element path and area, or null when the area
 * takes no drop (TargetKind.NONE, the ordinal that animateDropLock returns on). A hit whose key
 * is null releases any lock (SuspendDispatchLambda kind 7); a non-null key is what
 * animateDropLock locks.
 */
fun DropRect.toDropTarget(): DropLockKey? =
    if (kind == TargetKind.NONE) null else DropLockKey(path, kind)
