/*
 * Runs the animation and collection bodies launched from DeviceViewModel, each reading the owner's
 * current fields when it runs. The color and thickness stages animate toward targets derived from
 * animated and reconnecting. They use motion scheme specs when animated is true and an instant
 * snap otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.animation.core.snap
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutines launched by [DeviceViewModel]; [stage] selects the color animation (0),
 * the size animation (1) or the collection of the node's source (other values).
 */
class SessionCoroutine(
    private val owner: DeviceViewModel,
    private val stage: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = owner
        when (stage) {
            0 -> {
                // Before the first attach there is no color animation, so this stage ends without
                // doing anything.
                val provider = owner.colorAnimation ?: return
                val colors = owner.colors ?: with(TextFieldDefaults) {
                    owner.currentValueOf(androidx.compose.material3.MaterialTheme.LocalMaterialTheme).colorScheme.defaultTextFieldColors(
                        owner.currentValueOf(LocalTextSelectionColors)
                    )
                }
                val target = colors.indicatorColor(owner.animated, false, owner.reconnecting)
                val args = target
                // With animated false, snap jumps straight to the target.
                val colorSpace = if (owner.animated) owner.currentValueOf(MaterialTheme.LocalMotionScheme).fromToken<Color>(MotionSchemeKeyTokens.FastEffects) else snap<Color>()
                provider.animateTo(args, colorSpace)

            }
            1 -> {
                val state = owner.sizeAnimation
                // The expanded size is chosen only when both flags are true, so reconnecting true
                // with animated false still targets collapsedSize.
                var targetValue = if (owner.reconnecting && owner.animated) {
                    owner.expandedSize
                } else {
                    owner.collapsedSize
                }
                // The stored float is treated as a dp value.
                val specs = Dp(targetValue)
                val colorSpace = if (owner.animated) owner.currentValueOf(MaterialTheme.LocalMotionScheme).fromToken<Dp>(MotionSchemeKeyTokens.FastSpatial) else snap<Dp>()
                state.animateTo(specs, colorSpace)

            }
            else -> {
                // Suspends for as long as the source is being collected.
                DeviceViewModel.collectSource(owner)
            }
        }
    }
}
