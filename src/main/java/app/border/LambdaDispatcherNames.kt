// Transition.onFrame, durationScale and AnimationDebugDurationScale are internal in animation-core.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.border

import androidx.compose.animation.core.AnimationDebugDurationScale
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.withFrameNanos
import app.action.LambdaDispatcherKinds
import app.scroll.ScrollController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private const val BORDER = "material3 1.5.0-alpha18's internal.ripple.BorderLogic: its private borderWidth / borderInset (Function0<Dp>), no access bridge (javap)"

/** LambdaDispatcher kind 5: material3 1.5.0-alpha18's internal.ripple.BorderLogic, whose width and inset lambdas are private. */
abstract class BorderSpec private constructor() {
    val width: (() -> Any?)? get() = LambdaDispatcherKinds.notWritten(5, BORDER)
    val inset: (() -> Any?)? get() = LambdaDispatcherKinds.notWritten(5, BORDER)
}

/**
 * LambdaDispatcher's default kind: animation-core's Transition.animateTo frame loop (javap of 1.10.0
 * `Transition$animateTo$1$1$1`): each frame, unless the transition is seeking, its Kotlin-internal `onFrame`
 * at the context's duration scale.
 */
class ControllerJob(private val controller: ScrollController, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val durationScale = scope.coroutineContext.durationScale
        while (scope.isActive) {
            withFrameNanos { if (!controller.isSeeking) controller.onFrame(it / AnimationDebugDurationScale, durationScale) }
        }
    }
}
