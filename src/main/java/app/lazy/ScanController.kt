package app.lazy

/**
 * ActionThunk kind 25: a controller whose current state lists items by line and the focused
 * line (in no file; nothing makes kind 25): it hands back the state it holds.
 */
class ScanController(var state: ScanState) {
    fun currentState(): ScanState = state
}

class ScanState(val items: List<ScanItem>, val focusedLine: Int)

class ScanItem(val id: Int, val line: Int)
