// ComposeUiNode.Constructor/Set* and maybeCachedBoxMeasurePolicy are internal to compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ble.connection

import androidx.compose.material3.PlainTooltip
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.i18n.StringResources
import androidx.compose.material3.internal.HorizontalSemanticsBoundsPadding
import androidx.compose.material3.internal.VerticalSemanticsBoundsPadding
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/**
 * Groups several composable slot lambdas in one class; [index] selects the body that [invoke] runs.
 * In the composable bodies the third argument carries the changed flags: when no group may be skipped
 * the content is emitted, otherwise the composer skips to the end of the group.
 */
class ComposeSlotLambda(@JvmField val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * The dummy argument is ignored, so this constructor always selects body 0.
     */
    constructor(dummy: Long) : this(0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? { return when (index) {
    0 -> run {
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int
        composer.startReplaceGroup(-1218883371)
        composer.endReplaceGroup()
        // The slot is compared by identity with Composer.Empty. Only in that case is a new state created
        // and stored, so later recompositions reuse the same state.
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(remembered)
        }
        val contentState = remembered as MutableState<*>
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        // The hash, local map and modifier are read before startReusableNode opens the node, so they describe the
        // enclosing position.
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materialize(Modifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        // While composer.inserting is set the node is created through the constructor; otherwise the
        // existing node is reused. Either way the node must later be closed by endNode().
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
        compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
        compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compositeKeyHash)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
        // Content held in the remembered state, absent until it has been set
        val content = contentState.value as kotlin.jvm.functions.Function2<Any?, Any?, Any?>?
        if (content == null) {
            // The two keys keep the empty and filled cases in separate groups, so a change between
            // them replaces the group. Both paths are closed by the endReplaceGroup() below.
            composer.startReplaceGroup(-657207800)
        } else {
            composer.startReplaceGroup(671536409)
            content.invoke(composer, 0)
        }
        // This closes the group opened by the key chosen above. The endNode() that follows closes
        // the node opened by startReusableNode.
        composer.endReplaceGroup()
        composer.endNode()
        Unit
    }
    1 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // This body emits nothing, so skipToGroupEnd is the only call made when shouldExecute refuses.
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        }
        Unit
    }
    2 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        }
        Unit
    }
    3 -> run {
        val snackbarData = p1 as SnackbarData
        val composer = p2 as Composer
        var changed = p3 as Int
        // If neither bit of mask 6 is set, the flag for the first argument is filled in from
        // composer.changed: 4 if it reports a change, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(snackbarData)) 4 else 2
        }
        // The wider mask 0x13 includes those argument bits, so the body is skipped only when the
        // masked flags equal 18 and shouldExecute agrees.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Only the bits 0xe of the first argument are forwarded to Snackbar.
            compose.SnackbarKt.Snackbar(snackbarData, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe, 510)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    4 -> run {
        // material3's SegmentedButtonDefaults.Icon AnimatedVisibility content (javap: Icon$lambda$0,
        // `activeContent()`), R8 having fixed activeContent to its default o1_2.p_3 ({ ActiveIcon() });
        // no caller in the program constructs it.
        val content = o1_2.p_3
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        p3 as Int
        content.invoke(composer, 0)
        Unit
    }
    5 -> run {
        // material3's IncreaseHorizontalSemanticsBounds layout (z0.a_2.a = its
        // HorizontalSemanticsBoundsPadding; d9.l_2 kind 4 = its placement, place(-padding, 0)).
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // The padding is applied on both sides. For example, a padding of 8 gives totalPadding 16,
        // and the reported width is the placeable width minus 16.
        val padding = with(scope) { HorizontalSemanticsBoundsPadding.roundToPx() }
        val totalPadding = padding * 2
        val placeable = measurable.measure(constraints.offset(totalPadding, 0))
        val height = placeable.height
        val width = placeable.width - totalPadding
        // The placement, 4 here and 5 in the vertical body as d9.l_2's variant.
        scope.layout(width, height) { placeable.place(-padding, 0) }
    }
    6 -> run {
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // This is the vertical counterpart of body 5. Here totalPadding is subtracted from the
        // placeable height, and the width is kept unchanged.
        val padding = with(scope) { VerticalSemanticsBoundsPadding.roundToPx() }
        val totalPadding = padding * 2
        val placeable = measurable.measure(constraints.offset(0, totalPadding))
        val height = placeable.height - totalPadding
        val width = placeable.width
        scope.layout(width, height) { placeable.place(0, -padding) }
    }
    7 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The label goes through StringResources.stringResource and is passed with 0 flags. Bodies 20 to 28 pass a
            // literal with 6 instead.
            compose.TextKt.Text(StringResources.stringResource("重试", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    8 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Unlike the other labels, this one takes its style from the theme typography (labelLarge), which
            // is why its last mask differs (131070 rather than 262142).
            compose.TextKt.Text(StringResources.stringResource("完成", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, compose.MaterialTheme.getTypography(composer).labelLarge, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    9 -> run {
        // A PlainTooltip whose content is the static composable singleton z8.k_2.m_3, which no file
        // holds: a constant text lambda. GUESS: the text names what a click on the status pill
        // (DeviceTopBar) does, opening the 连接设备 sheet.
        val scope = p1 as androidx.compose.material3.TooltipScope
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            with(scope) { PlainTooltip { androidx.compose.material3.Text(StringResources.localize("连接设备")) } }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(p2 as Composer, p3 as Int)
        Unit
    }
    10 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("手动选择固件类型", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    11 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("继续", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    12 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("取消", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    13 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    14 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    15 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    16 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    17 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text(StringResources.stringResource("关闭", arrayOf<Any?>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    18 -> run {
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // The box modifier comes from the item scope, so the box takes the item's placement.
            val itemModifier = with(itemScope) { Modifier.fillParentMaxSize() }
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(itemModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compositeKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
            compose.ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            // This closes the box node opened by startReusableNode above and must stay inside the non-skipped
            // branch.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    19 -> run {
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(itemScope)) 4 else 2
        }
        // These are the same two inputs to R as in the other bodies, held in named values here.
        val mayNotSkip = (changed and 0x13) != 18
        val forceFlag = changed and 1
        if (composer.shouldExecute(mayNotSkip, forceFlag)) {
            val itemModifier = with(itemScope) { Modifier.fillParentMaxSize() }
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(itemModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            compose.Updater.set(setMeasurePolicy, composer, boxMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            compose.Updater.set(setLocalMap, composer, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            compose.Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            val setModifier = ComposeUiNode.SetModifier
            compose.Updater.set(setModifier, composer, boxModifier)
            // Column with 8 spacing, centred horizontally
            val columnMeasurePolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(8f), Alignment.CenterHorizontally, composer, 54)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val emptyModifier = Modifier
            val columnModifier = composer.materialize(emptyModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            compose.Updater.set(setMeasurePolicy, composer, columnMeasurePolicy)
            compose.Updater.set(setLocalMap, composer, columnLocalMap)
            // Here the code applied the composite key hash and the reconcile through one helper;
            // they are called one by one.
            compose.Updater.set(setCompositeKeyHash, composer, columnKeyHash)
            compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
            compose.Updater.set(setModifier, composer, columnModifier)
            val icon = Icons.Outlined.CloudUpload
            val iconModifier = compose.SizeKt.size(emptyModifier, 90f)
            val colorScheme = compose.MaterialTheme.getColorScheme(composer)
            // All theme reads in this body go through the same MaterialTheme colorScheme and typography.
            compose.IconKt.Icon(icon, null, iconModifier, colorScheme.outlineVariant.value.toLong(), composer, 432, 0)
            val titleStyle = compose.MaterialTheme.getTypography(composer).bodyLarge
            compose.TextKt.Text("尚未发布任何模板", null, colorScheme.onSurfaceVariant.value.toLong(), 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066)
            val hintStyle = compose.MaterialTheme.getTypography(composer).bodySmall
            compose.TextKt.Text("在本地选择模板即可发布到社区",
                    null, compose.Color.copy(0.7f, colorScheme.onSurfaceVariant.value.toLong()), 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, hintStyle, composer, 6, 0, 131066)
            // The first endNode() closes the column and the second closes the box; removing either
            // leaves a node open.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    20 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("确认撤下", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    21 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    22 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("导入本地", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    23 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("我的发布", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    24 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    25 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("创建", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    26 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    27 -> run {
        val snackbarData = p1 as SnackbarData
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(snackbarData)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // This snackbar differs from body 3: a modifier is passed as the second argument, so
            // its flag 0x30 is added and the default mask drops from 510 to 508.
            compose.SnackbarKt.Snackbar(snackbarData, Modifier.fillMaxWidth(1.0f), null, 0L, 0L, 0L, 0L, 0L, composer, (changed and 0xe) or 0x30, 508)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    28 -> run {
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("确认删除", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    else -> run {
        // Any index outside 0 to 28, including a negative one, falls through to this label body.
        p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            compose.TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
}}
}
