package app.editor

/**
 * Hands [value] to [callback] (kind 3: a 社区 tag chip's click in DeviceFilterRow, the value its
 * tag). No other kind is built by any file.
 */
class ValueSelectAction(val kind: Int, val callback: (Any?) -> Unit, val value: Any?) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
