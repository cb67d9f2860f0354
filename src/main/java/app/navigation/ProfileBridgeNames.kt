package app.navigation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix

/**
 * ProfileBridge's DeviceType: two point members over a float pair, one mapping it through the
 * bridge's matrix (a FloatArray), one always 0.
 */
interface DeviceType {
    fun measureWidth(x: Float, y: Float): Float

    fun scaleVector(x: Float, y: Float): Long
}

/** compose-ui graphics' `Matrix.map(Offset)` over the matrix's FloatArray, the point packed as an Offset. */
object MatrixMapper {
    fun mapPoint(packed: Long, matrix: FloatArray): Long {
        val point = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        return Matrix(matrix).map(point).packedValue
    }
}
