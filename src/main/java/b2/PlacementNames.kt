package b2

import androidx.compose.animation.ContentTransform
import androidx.compose.ui.layout.Placeable

/**
 * R8's placement lambda (b2.q_2) whose kind picks the body. The code names one kind: 3,
 * AnimatedContent's placement of the measured content (javap on animation 1.11.1:
 * `AnimatedContentKt$AnimatedContent$6$1$1$1$1`, `place(placeable, 0, 0,
 * contentTransform.targetContentZIndex)`), built by ui.widgets.PlacementLambda.
 */
class q_2(
    @JvmField val kind: Int,
    @JvmField val placeable: Placeable,
    @JvmField val config: ContentTransform,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        if (kind != 3) {
            throw IllegalStateException("q_2 kind $kind is not written")
        }
        with(scope) {
            placeable.place(0, 0, config.targetContentZIndex)
        }
    }
}
