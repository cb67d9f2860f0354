/*
 * Creates a GlowIndicationNode for each interaction source, passing along one packed color.
 */
package overscroll

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

class GlowIndication(val color: Long) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode =
        GlowIndicationNode(interactionSource, color)

    /**
     * Equality and hash use only color, so two factories with the same color count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlowIndication) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }
}
