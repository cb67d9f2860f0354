// updateChangedFlags is @PublishedApi internal in compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package runtime

import node.NodeAction
import node.NodeApplier
import node.NodeFactory
import node.NodeSetter

/**
 * The names app.editor.ContentLambda (the editor's 项目设置 form, a Java file) gives compose-runtime:
 * Java sees no typealias, so each is a class here. Composer wraps the composition's composer
 * ([real]) for that file; the two fields it reads as Java fields (compoundKeyHash, inserting) are
 * read again from [real] after every call that goes through the wrapper.
 */
class Composer(@JvmField val real: androidx.compose.runtime.Composer) {
    @JvmField val applier: NodeApplier = NodeApplier(real.applier)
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

    /** startReplaceGroup(key) (app.ui.ScreenBodyContent's two bars; end(false) closes it). */
    fun startReplaceGroup(key: Int) { real.startReplaceGroup(key); sync() }

    fun startReusableNode() { real.startReusableNode(); sync() }

    fun createNode(factory: NodeFactory) { real.createNode(factory.real); sync() }

    fun useNode() { real.useNode(); sync() }

    /** end(true) closes a node (endNode), end(false) a replace group. */
    fun end(isNode: Boolean) {
        if (isNode) real.endNode() else real.endReplaceGroup()
        sync()
    }

    fun currentCompositionLocalMap(): CompositionLocalMap = CompositionLocalMap(real.currentCompositionLocalMap)

    fun changed(value: Any?): Boolean = real.changed(value).also { sync() }

    /** The remembered value, Composer.Empty given as ComposerDefaults.EMPTY. */
    fun rememberedValue(): Any? =
        real.rememberedValue().let { if (it === androidx.compose.runtime.Composer.Empty) ComposerDefaults.EMPTY else it }
            .also { sync() }

    fun updateRememberedValue(value: Any?) { real.updateRememberedValue(value); sync() }

    fun changedFloat(value: Float): Boolean = real.changed(value).also { sync() }

    fun changedLong(value: Long): Boolean = real.changed(value).also { sync() }

    fun changedInstance(value: Any?): Boolean = real.changedInstance(value).also { sync() }

    fun consume(key: CompositionLocalKey): Any? = real.consume(key.local).also { sync() }
}

/** Composer.Empty. */
class ComposerEmpty internal constructor()

object ComposerDefaults {
    @JvmField val EMPTY: ComposerEmpty = ComposerEmpty()
}

/** A CompositionLocalMap (Composer.getCurrentCompositionLocalMap). */
class CompositionLocalMap(@JvmField val real: androidx.compose.runtime.CompositionLocalMap)

object ComposerUtils {
    /** Updater.set: [setter] runs on the node when inserting or when [value] changed. */
    @JvmStatic
    fun set(setter: NodeSetter, composer: Composer, value: Any?) {
        compose.Updater.set(setter.block, composer.real, NodeSetter.unwrap(value))
        composer.sync()
    }

    /** Updater.reconcile: [action] runs on the node on every composition. */
    @JvmStatic
    fun apply(action: NodeAction, composer: Composer) {
        compose.Updater.reconcile(action.block, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
