// ColumnScopeInstance is internal in foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

/**
 * Names from app/ble/connection/ContentLambda3.kt: a1_2 = IntrinsicSize, n1_2 = PaddingValues,
 * v_2.a = ColumnScopeInstance (the scope a Column's content gets); c_2.H / s and y1_2.e are in
 * DeviceHolderNames.kt.
 */
typealias a1_2 = androidx.compose.foundation.layout.IntrinsicSize

typealias n1_2 = androidx.compose.foundation.layout.PaddingValues

object v_2 {
    @JvmField val a: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
