@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * NestedScrollConnection (o2.a_2) with R8's member names over packed values: S0(source, available)
 * = onPreScroll, H0(consumed, available, source) = onPostScroll (Offsets packed as Longs, the
 * source as its Int), N(consumed, available) = onPostFling (Velocities packed, the result boxed as
 * s3.q_2); each defaults to the library's "consume nothing".
 */
interface a_2 : NestedScrollConnection {
    fun S0(dimension: Int, offset: Long): Long = 0L

    fun H0(offset: Long, velocity: Long, dimension: Int): Long = 0L

    suspend fun N(offset: Long, size: Long): s3.q_2 = s3.q_2(0L)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(S0(source.value, available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(H0(consumed.packedValue, available.packedValue, source.value))

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        s3.q_2.unpack(N(s3.q_2.pack(consumed), s3.q_2.pack(available)).a)
}
