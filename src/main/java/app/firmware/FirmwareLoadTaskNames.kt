package app.firmware

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.ble.connection.TwoColumnMeasurePolicy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * FirmwareLoadTask(animatable, target, policy, null, 4): R8's merged suspend lambda kind 4,
 * material3 1.5.0-alpha18's `SegmentedButtonContentMeasurePolicy$measure$1` (javap): the content
 * offset animated to target with the policy's spec (the first commit's animateItem).
 */
internal fun FirmwareLoadTask(
    animatable: Animatable<Int, AnimationVector1D>,
    target: Int,
    policy: TwoColumnMeasurePolicy,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend (CoroutineScope) -> Unit = { animatable.animateItem(target, policy.state) }
