package velocity

import app.ui.CoroutineTaskKinds

/** Kind 14 of app.ui.CoroutineTaskLambda: the wheel scroll's velocity trackers (foundation internal). */
abstract class AxisVelocityTracker private constructor() {
    fun addSample(@Suppress("UNUSED_PARAMETER") value: Float, @Suppress("UNUSED_PARAMETER") time: Long): Unit =
        CoroutineTaskKinds.notWritten(14, "MouseWheelScrollingLogic's private velocityTracker")
}

class PlaneVelocity(val xTracker: Any, val yTracker: Any)
