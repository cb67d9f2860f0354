// PressGestureScopeImpl is internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package gestures

import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope
import velocity.PlaneVelocity

/** Kinds 13 and 14 of app.ui.CoroutineTaskLambda: foundation's internal gesture and wheel scroll parts. */
private const val WHEEL = "MouseWheelScrollingLogic's private channel, MouseWheelScrollDelta and dispatchMouseWheelScroll"

/** Kind 13's press scope: foundation's Kotlin-internal PressGestureScopeImpl (detectTapAndPress$2's pressScope). */
internal typealias GestureConfig = androidx.compose.foundation.gestures.PressGestureScopeImpl

object GestureLoops {
    suspend fun awaitEach(@Suppress("UNUSED_PARAMETER") handle: Any?, @Suppress("UNUSED_PARAMETER") block: Any?): Unit =
        CoroutineTaskKinds.notWritten(13, "foundation 1.11.1's detectTapAndPress$2$1 (TapGestureDetectorKt's private launchAwaitingReset and NoPressGesture)")
}

class ReceiveWheelEventLambda(@Suppress("UNUSED_PARAMETER") events: Any?, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CoroutineTaskKinds.notWritten(14, WHEEL)
}

abstract class ScrollDispatchScope private constructor() {
    fun scrollBy(@Suppress("UNUSED_PARAMETER") source: Int, @Suppress("UNUSED_PARAMETER") offset: Long): Long =
        CoroutineTaskKinds.notWritten(14, WHEEL)
}

abstract class ScrollLogic private constructor() {
    fun reverseDelta(@Suppress("UNUSED_PARAMETER") delta: Float): Float = CoroutineTaskKinds.notWritten(14, WHEEL)
    fun offsetToDelta(@Suppress("UNUSED_PARAMETER") offset: Long): Float = CoroutineTaskKinds.notWritten(14, WHEEL)
    fun deltaToOffset(@Suppress("UNUSED_PARAMETER") delta: Float): Long = CoroutineTaskKinds.notWritten(14, WHEEL)
    fun reverseOffset(@Suppress("UNUSED_PARAMETER") offset: Long): Long = CoroutineTaskKinds.notWritten(14, WHEEL)
    fun dispatchConsumed(@Suppress("UNUSED_PARAMETER") delta: Float): Unit = CoroutineTaskKinds.notWritten(14, WHEEL)
}

abstract class WheelEvent private constructor() {
    val offset: Long get() = CoroutineTaskKinds.notWritten(14, WHEEL)
    val isFinal: Boolean get() = CoroutineTaskKinds.notWritten(14, WHEEL)
    val timeMillis: Long get() = CoroutineTaskKinds.notWritten(14, WHEEL)
    fun mergedWith(@Suppress("UNUSED_PARAMETER") other: WheelEvent): WheelEvent = CoroutineTaskKinds.notWritten(14, WHEEL)
}

abstract class WheelScrollNode private constructor() {
    val scrollLogic: ScrollLogic get() = CoroutineTaskKinds.notWritten(14, WHEEL)
    val events: Any get() = CoroutineTaskKinds.notWritten(14, WHEEL)
    val velocity: PlaneVelocity get() = CoroutineTaskKinds.notWritten(14, WHEEL)

    companion object {
        fun tryReceive(@Suppress("UNUSED_PARAMETER") events: Any?): WheelEvent? = CoroutineTaskKinds.notWritten(14, WHEEL)
    }
}
