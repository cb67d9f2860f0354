package gestures

import app.ui.CoroutineTaskKinds
import kotlinx.coroutines.CoroutineScope
import velocity.PlaneVelocity

/** Kind 14 of app.ui.CoroutineTaskLambda: foundation's internal wheel scroll parts. */
private const val WHEEL = "MouseWheelScrollingLogic's private channel, MouseWheelScrollDelta and dispatchMouseWheelScroll"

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
