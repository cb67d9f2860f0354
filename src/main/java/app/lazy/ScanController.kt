package app.lazy

import app.action.ActionThunkKinds

/**
 * ActionThunk kind 25: a controller whose current state lists items by line and the focused
 * line (in no file; nothing makes kind 25).
 */
abstract class ScanController private constructor() {
    fun currentState(): ScanState = ActionThunkKinds.notWritten(25, "ScanController.currentState (in no file)")
}

class ScanState(val items: List<ScanItem>, val focusedLine: Int)

class ScanItem(val id: Int, val line: Int)
