@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ble.ui

import app.ui7.HelpTooltip
import app.ui7.ToggleChip
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import app.editor.EditorSection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import app.i18n.StringResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import app.ble.connection.v6_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

/**
 * Callbacks shared by several screens; [mode] selects the one that runs.
 */
class SettingsScreenContent : (Any?, Any?) -> Any? {
    /**
     * Modes 0 to 6 have their own branches; any other value, including 7, runs the last branch.
     */
    val mode: Int
    val payload: Any?
    val flag: Boolean

    constructor(payload: Any?, flag: Boolean, mode: Int) {
        this.mode = mode
        this.payload = payload
        this.flag = flag
    }

    /**
     * This constructor ignores its mode argument and always sets mode 1.
     */
    constructor(config: TextFieldSelectionManager, flag: Boolean, mode: Int) {
        this.mode = 1
        this.payload = config
        this.flag = flag
    }

    /**
     * This constructor ignores its mode argument and always sets mode 7, which runs the last
     * branch with payload as the content lambda.
     */
    constructor(flag: Boolean, content: (Any?, Any?) -> Any?, mode: Int) {
        this.mode = 7
        this.flag = flag
        this.payload = content
    }

    constructor(flag: Boolean, payload: Any?, mode: Int) {
        this.mode = mode
        this.flag = flag
        this.payload = payload
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val modifier = Modifier
        val target = payload
        val enabled = flag
        when (mode) {
            0 -> {
                val textColor = target as State<Any?>
                val composer = first as Composer
                val changed = second as Int
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives (false, 0) and changed = 3 gives (true, 1). When
                // shouldExecute returns false, only skipToGroupEnd runs and nothing is drawn.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val statusText: String
                    if (enabled) {
                        // Each branch calls startReplaceGroup with its own key, and both are matched
                        // by the single endReplaceGroup() after the if, so the two stay paired.
                        composer.startReplaceGroup(1240337655)
                        statusText = StringResources.translate("\u8fde\u63a5\u4e2d...", arrayOf(), composer)
                    } else {
                        composer.startReplaceGroup(1240338356)
                        statusText = StringResources.translate("\u5df2\u8fde\u63a5", arrayOf(), composer)
                    }
                    composer.endReplaceGroup()
                    val style = compose.MaterialTheme.getTypography(composer).labelSmall
                    val weight = FontWeight.Medium
                    val color = (textColor.value as Color).value.toLong()
                    compose.TextKt.Text(
                        statusText, compose.PaddingKt.padding(modifier, 6f, 2f), color, 0L, null, weight, null, 0L, null, 0L, 0, false,
                        0, 0, style, composer, 1572912, 0, 131000
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Library code: the restart of foundation CoreTextFieldKt's private
                // SelectionToolbarAndHandles(manager, show) (javap: private; TextFieldSelectionManager
                // internal), which no caller can reach; no caller in the program constructs this kind.
                throw IllegalStateException("SettingsScreenContent kind 1 is not written")
            }
            // Unlike the other modes, this branch is not given a composer. It takes a
            // CoroutineContext and an Element and returns the call's result instead of Unit.
            2 -> return foldCopiesStep(
                target as kotlin.jvm.internal.Ref.ObjectRef<kotlin.coroutines.CoroutineContext>, enabled,
                first as kotlin.coroutines.CoroutineContext, second as kotlin.coroutines.CoroutineContext.Element
            )
            3 -> {
                val section = target as EditorSection
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = section.title
                    val color: Long
                    // Here enabled only chooses between two color fields of the same color scheme,
                    // and each branch closes its own group with endReplaceGroup().
                    if (enabled) {
                        composer.startReplaceGroup(-1186192870)
                        color = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1186090415)
                        color = compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong()
                        composer.endReplaceGroup()
                    }
                    compose.TextKt.Text(
                        title, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val onCheckedChange = target as (Boolean) -> Unit
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val rowModifier = modifier.fillMaxWidth(1.0F)
                    val measurePolicy = compose.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // From startReusableNode through the Updater calls, the order must stay as written.
                    // The node is closed by endNode() only after both children have been emitted.
                    composer.startReusableNode()
                    // When inserting the node is built from factory, otherwise useNode runs. Exactly
                    // one of the two runs on every pass.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    ToggleChip(
                        StringResources.translate("\u65b0\u7248\u547d\u4ee4", arrayOf(), composer),
                        enabled, onCheckedChange as Function1<Any?, Any?>, composer, 0
                    )
                    HelpTooltip(
                        StringResources.translate(
                            "\u8bbe\u5907\u5171\u6709\u4e09\u79cd\u6a21\u5f0f\uff08\u65f6\u949f\u3001\u65e5\u5386\u3001\u56fe\u7247\uff09\uff0c\u6bcf\u79cd\u6a21\u5f0f\u4e0b\u6709\u4e00\u4e2a\u6216\u6570\u4e2a\u5206\u7c7b\uff08\u4f8b\u5982\u6570\u5b57\u65f6\u949f\u3001\u6307\u9488\u65f6\u949f\u4e4b\u5206\uff09\u3002\n\u70b9\u51fb\u5bf9\u5e94\u6570\u5b57\u65f6\uff0c\u5e94\u7528\u4f1a\u81ea\u52a8\u64cd\u4f5c\u5230\u5bf9\u5e94\u6a21\u5f0f\u7684\u6307\u5b9a\u6837\u5f0f\u3002\n\u7531\u4e8e\u56fa\u4ef6\u79cd\u7c7b\u7e41\u591a\uff0c\u6bcf\u79cd\u6a21\u5f0f\u603b\u6570\u4e0d\u4e00\u5b9a\u4e3a\u8bbe\u5907\u5bf9\u5e94\u6a21\u5f0f\u603b\u7c7b\u578b\u6570\u91cf\uff0c\u8bf7\u81ea\u884c\u5224\u65ad\u3002\n\u90e8\u5206\u8bbe\u5907\u53ef\u80fd\u65e0\u6cd5\u4f7f\u7528\u6570\u5b57\u8fdb\u884c\u64cd\u4f5c\uff0c\u8bf7\u4f7f\u7528\"\u4e0b\u4e00\u4e2a\"\u6309\u94ae\u6765\u5207\u6362\u5230\u5bf9\u5e94\u6a21\u5f0f\u6216\u5f53\u524d\u6a21\u5f0f\u4e0b\u4e00\u4e2a\u7c7b\u578b\u3002",
                            arrayOf(), composer
                        ), composer, 0
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Library code: material3 1.5.0-alpha18's DropdownMenuItemContent text Box
                // (MenuKt.DropdownMenuItemContent$lambda$2$0$0$1, javap: Modifier.layoutId("text")
                // .padding(end = if (flag) DropdownMenuIconTextPadding else 0.dp), CenterStart, the text;
                // R8 folded the supporting text away): v6_2.g is MenuKt's private DropdownMenuIconTextPadding,
                // computed in compose.MenuKt. No caller in the program constructs this kind.
                val content = target as (Composer, Int) -> Unit
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxModifier = modifier.layoutId("text").padding(end = (if (enabled) v6_2.g else 0f).dp)
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.CenterStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, locals)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // The inner replace group must close before endNode closes the node opened by
                    // startReusableNode.
                    composer.startReplaceGroup(705551694)
                    content.invoke(composer, 0)
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // material3 SliderDefaults.Track's stop indicator (Track$lambda$0$0): pa = SliderColors,
                // va.b = SliderDefaults.TrackStopIndicatorSize, d2.d_2.y = drawCircle.
                val colors = target as androidx.compose.material3.SliderColors
                val drawScope = first as androidx.compose.ui.graphics.drawscope.DrawScope
                val center = second as androidx.compose.ui.geometry.Offset
                val color = sliderTrackColor(colors, enabled, true)
                val radius = androidx.compose.material3.SliderDefaults.TrackStopIndicatorSize
                // Half of Y(va.b) is passed along with center.a. The color comes from colors.a
                // with enabled and a fixed true.
                drawScope.drawCircle(Color(color.toULong()), with(drawScope) { radius.toPx() } / 2.0F, center)
                return Unit
            }
            else -> {
                // The restart of material3's internal.PredictiveBackHandler(enabled, onBack) (z0.g0_2.b),
                // whose body (javap) is activity-compose's public PredictiveBackHandler(enabled, onBack).
                val content = target as suspend (kotlinx.coroutines.flow.Flow<androidx.activity.BackEventCompat>) -> Unit
                val composer = first as Composer
                compose.PredictiveBackHandlerKt.PredictiveBackHandler(enabled, content, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
