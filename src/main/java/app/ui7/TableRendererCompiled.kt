package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.state.TableState

/**
 * TableRenderer.kt's composables in compiled form, under the object name their compiled callers
 * use.
 */
object TableRenderer {
    /**
     * TableRenderer's node in the compiled form its Java callers use (ButtonContentLambda: a chip
     * row's icon and name as a morph node keyed by its HeadKey): [renderNode] with [content] under
     * [node]; [depth] null (bit 2) for the inherited one.
     */
    @JvmStatic
    fun render(node: Any?, modifier: Modifier?, depth: Int?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val slot = content as (Composer, Int) -> Any?
        val body: @Composable () -> Unit = {
            renderNode(node, modifier ?: Modifier, if (default and 4 != 0) null else depth) {
                slot(androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * renderNode (TableRenderer.kt) with the caller's composer: [node]'s [content] at [depth]
     * (default bit 4: no depth), restarted by app.editor.FlowUpdateAction kind 2.
     */
    @JvmStatic
    fun renderNode(node: Any?, modifier: Modifier, depth: Int?, content: TableState?, composer: Composer, changed: Int, default: Int) {
        val restart = composer.startRestartGroup(-1403257862)
        val usedDepth = if (default and 4 != 0) null else depth
        val body: @Composable () -> Unit = { app.ui7.renderNode(node, modifier, usedDepth, content ?: {}) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            app.editor.FlowUpdateAction(node, modifier, depth, content, changed, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * [renderPanel] (TableRenderer.kt) in the form the first commit's
     * app.activation.ProvisionScreenContent kind 5 restarts it: [value] (an app.ui3.TreeState),
     * the modifier, [maxActiveTransitions] (passed as data), the selected keys, the key click and
     * the content over the value.
     */
    @JvmStatic
    fun renderPanel(
        value: Any?, modifier: app.modifier.Modifier, maxActiveTransitions: Int, selectedKeys: Set<Any?>,
        onKeyClick: app.functions.Function1, content: app.lambdas.ActionFunction, composer: runtime.Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = content.real as (Any?, Composer, Int) -> Any?
        val body: @Composable () -> Unit = {
            app.ui7.renderPanel(value, modifier.real, maxActiveTransitions, selectedKeys, { onKeyClick.invoke(it) }) {
                slot(it, androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer.real, changed)
        composer.sync()
    }

    /** The nesting depth nested nodes read (depthLocal); UpdateDialogLambda kind 14 provides depth + 1. */
    @JvmField
    val LocalDepth = depthLocal

    /** The key path nested nodes read (rowsLocal); UpdateDialogLambda kind 14 provides it. */
    @JvmField
    val LocalPath = rowsLocal

    /** [renderGroups] (the morph layer of [morphController]) with the caller's composer; UpdateDialogLambda kind 12 restarts it. */
    @JvmStatic
    fun tableBody(morphController: MorphController, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1172034120)
        val body: @Composable () -> Unit = { renderGroups(morphController, modifier) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            app.action.UpdateDialogLambda(morphController, modifier, changed, 12) as (Composer, Int) -> Unit,
        )
    }

    /** [renderCell] ([content] captured into [state]) with the caller's composer; UpdateDialogLambda kind 13 restarts it. */
    @JvmStatic
    fun row(state: StateHolder, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1916540457)
        @Suppress("UNCHECKED_CAST")
        val slot = content as (Composer, Int) -> Any?
        val body: @Composable () -> Unit = { renderCell(state) { slot(androidx.compose.runtime.currentComposer, 0) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            app.action.UpdateDialogLambda(state, content, changed, 13) as (Composer, Int) -> Unit,
        )
    }
}
