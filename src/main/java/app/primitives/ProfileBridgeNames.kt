package app.primitives

import androidx.compose.ui.util.packFloats

/** ProfileBridge kind 3's list: androidx.collection's MutableLongList (`content` / `_size` its storage). */
typealias ProfileData = androidx.collection.MutableLongList

/** ui-util's packFloats: x in the high 32 bits, y in the low. */
object FloatPairPacker {
    fun pack(x: Float, y: Float): Long = packFloats(x, y)
}
