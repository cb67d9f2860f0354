/*
 * Lays out two groups of children side by side. Each group is measured with the same constraints.
 * The first group's widest child sets the leading width, which is never below the item spacing,
 * while the second group adds its widest child and alone sets the height. An offset that shifts
 * when the first group is empty goes to the placement block. After the first pass, changes to it
 * go through a lazily created Animatable driven by a task launched in the given scope.
 */
package app.ble.connection

import app.collect.EmptyMapHolder
import app.firmware.FirmwareLoadTask
import app.ui2.Animatable
import app.ui2.AnimationSpec
import app.ui2.Animations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.Measurable
import layout.Placeable
import placement.PlacementBlock

internal class TwoColumnMeasurePolicy(
    val scope: CoroutineScope,
    val state: AnimationSpec
): MeasurePolicy {
    /**
     * Null until the first measure pass, which stores its offset here, and that value later
     * becomes the Animatable's starting value.
     */
    var lastOffset: Int? = null
    var animatable: Animatable? = null

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<List<Measurable>>,
        constraints: Long
    ): MeasureResult {
        // Needs at least two child lists: index 0 is the leading group and index 1 the trailing
        // group.
        val first = measurables[0]
        val second = measurables[1]
        val left =
            ArrayList<Placeable>(first.size).apply {
                for (index in first.indices) {
                    add(first[index].measure(constraints))
                }
            }
        // An empty first group yields 0, which later selects the shifted offset.
        val leftWidth =
            left.maxByOrNull(Placeable::width)?.width ?: 0

        val right =
            ArrayList<Placeable>(second.size).apply {
                for (index in second.indices) {
                    add(second[index].measure(constraints))
                }
            }
        // Null when the second group is empty, and then counted as 0 in the total width.
        val rightWidth =
            right.maxByOrNull(Placeable::width)?.width
        val height =
            right.maxByOrNull(Placeable::height)?.height ?: 0

        // Example: spacing 8px with leftWidth 24 gives a gap of 24, and with leftWidth 0 the gap
        // stays 8.
        val gap =
            maxOf(
                measureScope.roundToPx(SegmentedButtonDefaults.itemSpacing),
                leftWidth,
            )
        val totalWidth =
            gap + measureScope.roundToPx(SegmentedButton.borderWidth) + (rightWidth ?: 0)
        // Example: spacing 8px and border 1px with an empty first group give -(9)/2 = -4, because
        // Int division truncates toward zero.
        val depth =
            if (leftWidth == 0) {
                -(measureScope.roundToPx(SegmentedButtonDefaults.itemSpacing) + measureScope.roundToPx(SegmentedButton.borderWidth)) / 2
            } else {
                0
            }
        // The first pass takes the offset directly, with no animation.
        if (lastOffset == null) {
            lastOffset = depth
        } else {
            val animator =
                animatable ?: Animatable(
                    initialValue = lastOffset!!,
                    animationSpec = Animations.defaultSpec,
                ).also {
                    animatable = it
                }
            val target =
                (animator.valueState.value as Number).toInt()
            // Launches an animation only when the running animation's target differs from the new one.
            if (target != depth) {
                scope.launch(block = FirmwareLoadTask(animator, depth, this, null, 4))
            }
        }
        // The placement block receives both placeable lists, this policy, the new offset and the
        // height.
        return measureScope.layout(
            width = totalWidth,
            height = height,
            alignmentLines = EmptyMapHolder.INSTANCE,
            placementBlock =
            PlacementBlock(
                first = left,
                second = this,
                third = depth,
                fourth = right,
                fifth = height,
            ),
        )
    }
}
