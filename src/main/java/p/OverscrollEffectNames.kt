package p

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Velocity
import s3.q_2

/**
 * foundation's OverscrollEffect under R8's member names, as overscroll.OverscrollState overrides
 * them: a = applyToScroll (packed Offset, the source's Int: 1 user input, 2 side effect), b = node,
 * c = isInProgress, d = applyToFling (packed Velocity). OverscrollState also has a property named
 * node (its OverscrollNode, which b returns), so the library interface is not its supertype:
 * [OverscrollEffectOf] answers the library's members from these.
 */
interface s1_2 {
    fun a(delta: Long, source: Int, performScroll: Function1<Offset, Offset>): Long

    fun b(): DelegatableNode

    fun c(): Boolean

    suspend fun d(velocity: Long, performFling: suspend (q_2) -> q_2)
}

/** An [s1_2] as the library's OverscrollEffect (what a lazy list or grid takes as overscrollEffect). */
class OverscrollEffectOf(val effect: s1_2) : OverscrollEffect {
    override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset): Offset =
        // A NestedScrollSource's hashCode is its Int (value class).
        Offset(effect.a(delta.packedValue, source.hashCode(), performScroll))

    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) =
        effect.d(q_2.pack(velocity)) { sent -> q_2(q_2.pack(performFling(q_2.unpack(sent.a)))) }

    override val isInProgress: Boolean get() = effect.c()

    override val node: DelegatableNode get() = effect.b()
}
