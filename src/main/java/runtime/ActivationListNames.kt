package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/**
 * The composer as the first commit's compiled Java body `app.ui.ActivationListContent` reads it
 * (runtime.ComposerImpl): R8's member names and the decompiler's field reads. `compoundKeyHash`
 * and `inserting` are fields there, read after a group or node opens, so each such step here reads
 * them again from [composer]. `shouldExecute(changed, parametersChanged)` is the library's
 * `shouldExecute(parametersChanged, changed)`; `end(true)` closes a node, `end(false)` a replace
 * group. The body hands this composer only to the adapters below (and StringResources), which
 * pass [composer] on; its caller builds one around the composer it runs in.
 */
class ComposerImpl(@JvmField val composer: Composer) {
    // The key hash as an unsigned Long, so Long.hashCode gives the library's Int back.
    @JvmField var compoundKeyHash: Long = composer.compoundKeyHash.toLong() and 0xFFFFFFFFL
    @JvmField var inserting: Boolean = composer.inserting

    private fun read() {
        compoundKeyHash = composer.compoundKeyHash.toLong() and 0xFFFFFFFFL
        inserting = composer.inserting
    }

    fun shouldExecute(changed: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, changed)

    fun startReplaceGroup(key: Int) {
        composer.startReplaceGroup(key)
        read()
    }

    fun end(isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        read()
    }

    fun startReusableNode() {
        composer.startReusableNode()
        read()
    }

    fun createNode(factory: node.NodeFactory) = composer.createNode(factory.factory)

    fun useNode() = composer.useNode()

    fun currentCompositionLocalMap(): LocalValueMap = LocalValueMap(composer.currentCompositionLocalMap)

    fun consume(key: CompositionLocalKey): Any? = composer.consume(key.local)

    /** The remembered value, or [EmptyMarker.INSTANCE] (ComposerConstants.empty) where the library's is Composer.Empty. */
    fun rememberedValue(): Any? = composer.rememberedValue().let { if (it === Composer.Empty) EmptyMarker.INSTANCE else it }

    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)

    fun skipToGroupEnd() = composer.skipToGroupEnd()
}

/** Composer.Empty as ComposerImpl.rememberedValue hands it out. */
class EmptyMarker private constructor() {
    companion object {
        @JvmField val INSTANCE = EmptyMarker()
    }
}

/** ComposerConstants.empty: [EmptyMarker.INSTANCE] (Composer.Empty). */
object ComposerConstants {
    @JvmField val empty: EmptyMarker = EmptyMarker.INSTANCE
}

/** The current CompositionLocalMap (runtime.LocalValueMap), handed to the node's setter. */
class LocalValueMap(@JvmField val map: CompositionLocalMap)

/** A CompositionLocal as ComposerImpl.consume takes it (runtime.CompositionLocalKey). */
class CompositionLocalKey(@JvmField val local: CompositionLocal<*>)

/** Updater.set / reconcile over the node setters of node.UiNodeCompanion (runtime.Updaters). */
object Updaters {
    @JvmStatic
    fun set(setter: node.NodeSetter, composer: ComposerImpl, value: Any?) {
        val raw = when (value) {
            is LocalValueMap -> value.map
            is layout.ColumnPolicy -> value.policy
            else -> value
        }
        @Suppress("UNCHECKED_CAST")
        compose.Updater.set(setter.setter as Function2<Any?, Any?, Unit>, composer.composer, raw)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reconcile(action: node.NodeAction, composer: ComposerImpl) = compose.Updater.reconcile(action.action as Function1<Any?, Unit>, composer.composer)
}
