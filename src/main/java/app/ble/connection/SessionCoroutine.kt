package app.ble.connection

import app.animation.AnimationSpecs
import app.graphics.ColorValue
import app.node.NodeLocals
import app.style.StyleConfig
import app.style.StyleKeys
import app.tokens.MotionToken
import app.units.Length
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutines launched by [DeviceViewModel]; [stage] selects the color animation (0),
 * the size animation (1) or the collection of the node's source (other values).
 */
class SessionCoroutine(
    private val owner: DeviceViewModel,
    private val stage: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The stage is fixed at construction; each launch re-reads the owner's current fields.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = owner
        when (stage) {
            0 -> {
                // Nothing is animated until onAttach has created the color animation.
                val provider = owner.colorAnimation ?: return
                // Without explicit colors, the theme defaults are resolved again on every run.
                val colors = owner.colors ?: ToggleDefaults.colors(
                    (NodeLocals.current(owner, ThemeKeys.scheme) as ThemeScheme).palette,
                    NodeLocals.current(owner, StyleKeys.config) as StyleConfig
                )
                val target = colors.colorFor(owner.animated, false, owner.reconnecting)
                val args = ColorValue(target)
                // Only animated toggles use the theme's motion spec; others get the default spec.
                val colorSpace = if (owner.animated) MotionSpecs.specFor((NodeLocals.current(owner, ThemeKeys.scheme) as ThemeScheme).motion, MotionToken.FastEffects) else AnimationSpecs.defaultSpec()
                provider.animateTo(args, colorSpace)

            }
            1 -> {
                val state = owner.sizeAnimation
                // The expanded size applies only when the toggle is both reconnecting and
                // animated.
                var targetValue = if (owner.reconnecting && owner.animated) {
                    owner.expandedSize
                } else {
                    owner.collapsedSize
                }
                val specs = Length(targetValue)
                val colorSpace = if (owner.animated) MotionSpecs.specFor((NodeLocals.current(owner, ThemeKeys.scheme) as ThemeScheme).motion, MotionToken.FastSpatial) else AnimationSpecs.defaultSpec()
                state.animateTo(specs, colorSpace)

            }
            else -> {
                DeviceViewModel.collectSource(owner)
            }
        }
    }
}
