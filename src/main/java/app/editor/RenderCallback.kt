package app.editor

/**
 * A listener waiting for a rendered preview: SuspendTask's case 3 calls listener(key, bytes) for
 * each one before decoding the bytes (bytes is null when the render gave nothing).
 * Written from that caller: no other use of the class survives.
 */
class RenderCallback(
    val key: Any?,
    val listener: (Any?, ByteArray?) -> Unit,
)
