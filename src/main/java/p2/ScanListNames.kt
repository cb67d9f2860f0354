package p2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/**
 * SuspendPointerInputElement(key1, key2, keys, handler) with its default bits (1 key1, 2 key2: not
 * given), as BleScanContent's divider drag builds it: Modifier.pointerInput over the keys.
 */
fun i0_2(key1: Any?, key2: Any?, keys: Array<Any?>?, handler: PointerInputEventHandler, default: Int): Modifier {
    val all = buildList {
        if (default and 1 == 0) add(key1)
        if (default and 2 == 0) add(key2)
        keys?.let { addAll(it) }
    }
    return Modifier.pointerInput(*all.toTypedArray(), block = handler)
}
