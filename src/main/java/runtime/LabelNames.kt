package runtime

import node.NodeAction
import node.NodeFactory
import node.NodeSetter

/**
 * The composer under the name app.ui9.ComposeContentLambda (the template and settings screens'
 * labels and icons, a Java file) gives it: it wraps the composition's composer ([real]); the two
 * fields the file reads as Java fields (compoundKeyHash, inserting) are read again from [real]
 * after every call that goes through the wrapper.
 */
class UiComposer(@JvmField val real: androidx.compose.runtime.Composer) {
    /** The composite key hash code (Composer.getCompositeKeyHashCode). */
    @JvmField var compoundKeyHash: Long = 0L
    @JvmField var inserting: Boolean = false

    init {
        sync()
    }

    /** Reads the two fields again from the composer. */
    fun sync() {
        compoundKeyHash = real.compositeKeyHashCode
        inserting = real.inserting
    }

    /** shouldExecute(parametersChanged, flags) with the arguments swapped. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean =
        real.shouldExecute(parametersChanged, flags).also { sync() }

    fun skipToGroupEnd() { real.skipToGroupEnd(); sync() }

    fun <T> consume(key: androidx.compose.runtime.CompositionLocal<T>): T = real.consume(key).also { sync() }

    /** Composer.getCurrentCompositionLocalMap. */
    fun currentLocals(): LocalsMap = LocalsMap(real.currentCompositionLocalMap)

    fun startReusableNode() { real.startReusableNode(); sync() }

    fun createNode(factory: NodeFactory) { real.createNode(factory.real); sync() }

    fun useNode() { real.useNode(); sync() }

    /** end(true) closes a node (endNode), end(false) a replace group. */
    fun end(isNode: Boolean) {
        if (isNode) real.endNode() else real.endReplaceGroup()
        sync()
    }
}

/** A CompositionLocalMap (Composer.getCurrentCompositionLocalMap). */
class LocalsMap(@JvmField val real: androidx.compose.runtime.CompositionLocalMap)

/** Updater under the name app.ui9.ComposeContentLambda gives it. */
object NodeUpdater {
    /** Updater.set: [setter] runs on the node when inserting or when [value] changed. */
    @JvmStatic
    fun set(setter: NodeSetter, composer: UiComposer, value: Any?) {
        val real = when (value) {
            is LocalsMap -> value.real
            is measure.BoxMeasurePolicy -> value.real
            is modifier.UiModifier -> value.real
            else -> NodeSetter.unwrap(value)
        }
        compose.Updater.set(setter.block, composer.real, real)
        composer.sync()
    }

    /** Updater.reconcile: [action] runs on the node on every composition. */
    @JvmStatic
    fun update(action: NodeAction, composer: UiComposer) {
        compose.Updater.reconcile(action.block, composer.real)
        composer.sync()
    }
}
