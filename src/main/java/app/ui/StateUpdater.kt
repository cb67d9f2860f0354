package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import qbsg.top.ble.data.BleDeviceInfo

/** Input filters and state setters sharing one class; [lambdaIndex] selects the behaviour. */
class StateUpdater(
    val stateSetter: MutableState<Any?>,
    val lambdaIndex: Int,
) : (Any?) -> Any? {
    /**
     * Each index casts value to the type its branch expects, so a wrong type, or null where a
     * non-null cast is made, throws. Only indices 10 and 11 return a Boolean; every other index
     * writes stateSetter and returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (lambdaIndex) {
            0 -> {
                val text = value as String
                // Input longer than 11 characters is ignored and the previous value is kept. The
                // length is measured before non-digits are dropped, so "138 0013 8000" (13 chars)
                // is rejected even though it holds 11 digits.
                if (text.length <= 11) {
                    stateSetter.value = text.filter { it.isDigit() }
                }
            }
            
            1 -> {
                // Uppercasing first keeps lowercase hex digits: "0x1f" becomes "0X1F" and then
                // "01F", since X lies outside A-F.
                val input = (value as String).uppercase()
                val filtered = input.filter { ch -> ch in '0'..'9' || ch in 'A'..'F' }
                stateSetter.value = filtered
            }
            
            2 -> {
                stateSetter.value = ActivateError(value as String)
            }
            
            3 -> {
                stateSetter.value = value as String
            }
            
            4 -> {
                stateSetter.value = value as String
            }
            
            5 -> {
                stateSetter.value = value as Boolean
            }
            
            6 -> {
                stateSetter.value = value as Int
            }
            
            7 -> {
                stateSetter.value = value as String
            }
            
            8 -> {
                stateSetter.value = value as String
            }
            
            9 -> {
                // isLetterOrDigit also keeps non-ASCII letters and digits. The uppercased result
                // is cut to its first 12 characters before it is stored.
                val upper = (value as String).filter { ch -> ch.isLetterOrDigit() }
                    .uppercase()
                val sanitized = upper.take(12)
                stateSetter.value = sanitized
            }
            
            10 -> {
                val info = value as BleDeviceInfo
                // True when the device address is not yet a key of the map held in stateSetter.
                return (stateSetter.value as Map<*, *>).keys.contains(info.address).not()
            }
            
            11 -> {
                val info = value as BleDeviceInfo
                // The two trailing not() calls cancel, so this is true when the stored flag is
                // false or when the name starts with "NRF-".
                return ((stateSetter.value as Boolean).not() || info.name.startsWith("NRF-", false)).not()
                    .not()
            }
            
            12 -> {
                stateSetter.value = value as String
            }
            
            13 -> {
                stateSetter.value = value as String
            }
            
            14 -> {
                stateSetter.value = value as Boolean
            }
            
            15 -> {
                (stateSetter.value as (Any?) -> Any?).invoke(value as ContentDrawScope)
            }
            
            16 -> {
                (stateSetter.value as (Any?) -> Any?).invoke(value as Offset)
            }
            
            17 -> {
                stateSetter.value = value as LayoutCoordinates
            }
            
            18 -> {
                stateSetter.value = value as LayoutCoordinates
            }
            
            19 -> {
                stateSetter.value = value as LayoutCoordinates
            }
            
            20 -> {
                stateSetter.value = value as String
            }
            
            21 -> {
                stateSetter.value = value as String
            }
            
            22 -> {
                // The value's type (o8.f4_2) is in no file; it is stored as it comes.
                stateSetter.value = value
            }
            
            23 -> {
                // The value's type (o8.c4_2) is in no file; it is stored as it comes.
                stateSetter.value = value
            }
            
            24 -> {
                stateSetter.value = value as String
            }
            
            25 -> {
                val coords = value as LayoutCoordinates
                val position = coords.localToRoot(Offset.Zero)
                stateSetter.value = position
            }
            
            26 -> {
                stateSetter.value = value as Map<*, *>
            }
            
            27 -> {
                stateSetter.value = value as Boolean
            }
            
            28 -> {
                val packed = (value as IntSize).packedValue
                // Stores a new IntSize built from the received one's packed value, not the
                // received instance itself.
                stateSetter.value = IntSize((packed shr 32).toInt(), packed.toInt())
            }
            
            else -> {
                // Any index not listed above, negative ones included, stores value as a String.
                stateSetter.value = value as String
            }
        }
        return Unit
    }
}
