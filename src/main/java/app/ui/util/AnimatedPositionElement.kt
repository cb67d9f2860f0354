/*
 * Builds a ResolvedParams node from colors, strokes, offset, opacity and two distances, and pushes
 * later values into that node when the element changes. update writes only the fields that differ
 * and picks a reaction for each one. A color change only reruns drawing. A stroke or offset change
 * drops the draw cache. A distance change restarts the animation. Opacity is handled last because
 * crossing zero starts or stops the animation, and any real opacity change also drops the draw
 * cache.
 */
package app.ui.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.Dp

internal class AnimatedPositionElement(
    override val color1: Color,
    override val color2: Color,
    override val shape1: Stroke,
    override val shape2: Stroke,
    override val startOffset: Dp,
    val opacity: Float,
    override val currentDistance: Dp,
    override val totalDistance: Dp,
) : AnimatedPositionNodeElement<ResolvedParams>() {

    override fun create(): ResolvedParams = ResolvedParams(
        color1 = color1, color2 = color2,
        shape1 = shape1, shape2 = shape2,
        startOffset = startOffset, opacity = opacity,
        currentDistance = currentDistance, totalDistance = totalDistance,
    )

    override fun update(node: ResolvedParams) {
        val cacheDrawNode = node.cacheDrawNode
        node.apply {
            // Inside apply, a plain this is the node, and the labelled this is the element that
            // supplies the new value.
            if (this.color1 != this@AnimatedPositionElement.color1) {
                this.color1 = this@AnimatedPositionElement.color1
                // Colors only need the draw pass rerun, so the cached draw content is kept.
                cacheDrawNode.invalidateDraw()
            }
            if (this.color2 != this@AnimatedPositionElement.color2) {
                this.color2 = this@AnimatedPositionElement.color2
                cacheDrawNode.invalidateDraw()
            }
            if (this.shape1 != this@AnimatedPositionElement.shape1) {
                this.shape1 = this@AnimatedPositionElement.shape1
                cacheDrawNode.invalidateDrawCache()
            }
            if (this.shape2 != this@AnimatedPositionElement.shape2) {
                this.shape2 = this@AnimatedPositionElement.shape2
                cacheDrawNode.invalidateDrawCache()
            }
            if (this.startOffset != this@AnimatedPositionElement.startOffset) {
                this.startOffset = this@AnimatedPositionElement.startOffset
                cacheDrawNode.invalidateDrawCache()
            }
            if (this.currentDistance != this@AnimatedPositionElement.currentDistance) {
                this.currentDistance = this@AnimatedPositionElement.currentDistance
                // When both distances change, restartAnimation runs twice, and the second call
                // cancels the job started by the first.
                restartAnimation()
            }
            if (this.totalDistance != this@AnimatedPositionElement.totalDistance) {
                this.totalDistance = this@AnimatedPositionElement.totalDistance
                restartAnimation()
            }
        }

        // Check for alpha state transition; opacity is clamped to the 0..1 range.
        val newOpacity = opacity.coerceIn(0f, 1f)
        // An unchanged opacity returns here and skips the cache invalidation at the end.
        if (node.opacity == newOpacity) return
        val wasZero = node.opacity == 0f
        // The new opacity is stored before restartAnimation is called, because that method only
        // starts a loop when the stored opacity is above zero.
        node.opacity = newOpacity
        // Example: 0 → 0.4 restarts the loop, 0.4 → 0.7 only invalidates the cache, and 0.7 → 0
        // cancels the job and drops the Animatable.
        if (newOpacity > 0f && wasZero) {
            // Became visible — relaunch the animation.
            node.restartAnimation()
        } else if (newOpacity == 0f) {
            // Fully transparent — stop the running animation.
            node.animationJob?.cancel()
            node.animationJob = null
            node.animatable = null
        }
        cacheDrawNode.invalidateDrawCache()
    }

    /**
     * Adds opacity on top of super.equals, and hashCode mixes opacity in the same way, so equal
     * elements also hash equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedPositionElement) return false
        if (!super.equals(other)) return false
        return opacity == other.opacity
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + opacity.hashCode()
        return result
    }
}
