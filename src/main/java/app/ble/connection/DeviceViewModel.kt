package app.ble.connection

import app.animation.AnimatedValue
import app.animation.AnimationSpecs
import app.animation.Converter
import app.callbacks.NodeCallbacks
import app.drawing.DrawNode
import app.drawing.DrawNodes
import app.graphics.ColorLambdas
import app.graphics.ColorValue
import app.graphics.ShapeSpec
import app.input.EventSource
import app.motion.ColorConversions
import app.node.BaseNode
import app.node.LocalConsumer
import app.node.NodeLocals
import app.style.StyleConfig
import app.style.StyleKeys
import app.units.Length
import app.watchers.SourceCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeviceViewModel(
    var animated: Boolean,
    var source: EventSource,
    var colors: ToggleColors?,
    var shape: ShapeSpec?
) : BaseNode(), LocalConsumer {
    override fun autoInvalidate(): Boolean = false
    var reconnecting: Boolean = false
    var monitorJob: Job? = null
    var colorAnimation: AnimatedValue? = null
    override fun onAttach() {
        // Every attach launches a new monitor; stage 2 clears reconnecting and collects the
        // source.
        monitorJob = nodeScope().launch(block = SessionCoroutine(this, 2))

        // The animation is built only on the first attach; later attaches keep its current value.
        if (colorAnimation == null) {
            val resolved = colors ?: ToggleDefaults.colors(
                (NodeLocals.current(this, ThemeKeys.scheme) as ThemeScheme).palette,
                NodeLocals.current(this, StyleKeys.config) as StyleConfig
            )
            val color = resolved.colorFor(
                animated,
                false,
                reconnecting
            )
            val target = ColorValue(color)
            val colorSpace = ColorValue.colorSpaceOf(color)
            colorAnimation = AnimatedValue(
                target,
                Converter(ColorConversions.toVector,
                    ColorLambdas(8, colorSpace))
            )
        }
    }
    /**
     * Both animations read the flags at launch, so call this again after changing animated or
     * reconnecting.
     */
    fun startAnimations() {
        nodeScope().launch(block = SessionCoroutine(this, 0))
        nodeScope().launch(block = SessionCoroutine(this, 1))
    }
    /**
     * reconnecting is still false when this initializer runs, so the size always starts collapsed.
     */
    val sizeAnimation: AnimatedValue = AnimatedValue(Length(
        if (reconnecting && animated) ToggleDefaults.expandedSize else ToggleDefaults.collapsedSize
    ), AnimationSpecs.lengthConverter)
    val drawNode: DrawNode = DrawNodes.create(NodeCallbacks(9, this))
    var expandedSize: Float = ToggleDefaults.expandedSize
    var collapsedSize: Float = ToggleDefaults.collapsedSize
    /**
     * drawNode is declared above, so it is already set when it is delegated.
     */
    init {
        delegate(drawNode)
    }
    companion object {
        // Resets the flag and collects the node's source into a fresh list
        @JvmStatic
        suspend fun collectSource(node: DeviceViewModel) {
            node.reconnecting = false
            val interactions = ArrayList<Any?>()
            node.source.events().collect(SourceCollector(4, interactions, node))
        }
    }
}
