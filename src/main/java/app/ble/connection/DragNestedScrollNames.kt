package app.ble.connection

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec

/**
 * material3's ExitUntilCollapsedScrollBehavior (package-private in material3 1.5.0-alpha18, javap),
 * as DragNestedScrollConnection (its `nestedScrollConnection`) reads it: info = state, spec =
 * snapAnimationSpec, converter = flingAnimationSpec, enabled() = canScroll().
 */
class DragState(
    val info: DragInfo,
    val spec: AnimationSpec<Float>?,
    val converter: DecayAnimationSpec<Float>?,
    private val canScroll: () -> Boolean,
) {
    fun enabled(): Boolean = canScroll()
}

/** One of TopAppBarState's offsets as R8 reads it: h() = get, i(value) = set. */
class AppBarOffset(private val state: DragInfo, private val height: Boolean) {
    fun h(): Float = if (height) state.heightOffset else state.contentOffset

    fun i(value: Float) {
        if (height) state.heightOffset = value else state.contentOffset = value
    }
}

/** TopAppBarState's contentOffset (offset) and heightOffset (velocity, set through drag). */
val DragInfo.offset: AppBarOffset
    get() = AppBarOffset(this, false)

val DragInfo.velocity: AppBarOffset
    get() = AppBarOffset(this, true)

fun DragInfo.drag(value: Float) {
    heightOffset = value
}

/** Offset.copy(x = ...) over a packed Offset (a2.b_2.a(x, default, packed); default bit 2 keeps y). */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.geometry.Offset.Companion.a(x: Float, default: Int, packed: Long): Long =
    (x.toRawBits().toLong() shl 32) or (packed and 0xFFFFFFFFL)

/**
 * material3's AppBarKt.settleAppBar(state, velocity, flingAnimationSpec, snapAnimationSpec): a
 * private function (javap on material3 1.5.0-alpha18: `private static settleAppBar(TopAppBarState,
 * float, DecayAnimationSpec, AnimationSpec, Continuation)`), so onPostFling's settle is not written.
 */
object FailedState {
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun animateTo(info: DragInfo, velocity: Float, converter: DecayAnimationSpec<Float>?, spec: AnimationSpec<Float>?): s3.q_2 =
        throw IllegalStateException("DragNestedScrollConnection kind onPostFling is not written: material3's private AppBarKt.settleAppBar")
}
