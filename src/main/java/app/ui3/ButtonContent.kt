// ComposeUiNode.Constructor/Set* are internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.StringResources
import compose.FloatingActionButtonMenuKt.animateIconMeasure
import androidx.compose.runtime.State
import compose.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.BadgeEndRuler
import androidx.compose.material3.BadgeTopRuler
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.editor.OffsetLayerProvider
import app.ble.connection.y4_2
import app.ble.connection.c
import app.ble.connection.e
import app.update.DispatchLambda
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.layout

// Content blocks for buttons, cards and layouts, chosen by variant.
class ButtonContent(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each call is routed by variant, and the three arguments mean different things per branch.
     * Variants 0–28 (except 7 and 14) treat o1 as the Composer and o2 as the changed Int, and
     * ignore o. Variant 7 also casts o to ContextMenuColors. Variant 14 casts o to
     * ToggleFloatingActionButtonScope and never reads o2. Any other variant, negatives included,
     * treats the arguments as MeasureScope, Measurable and Constraints. A mismatched argument
     * throws ClassCastException at the cast.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // The bare Modifier companion is the empty chain that every branch builds its size, width,
        // height and padding modifiers on.
        val modifier = Modifier
        // Every composable branch returns Unit; only the else branch returns something else, a
        // MeasureResult.
        val unit = Unit
        // variant is fixed at construction, so one instance always renders the same block.
        when (variant) {
            0 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // The body runs when the first argument is true or the composer cannot skip. For
                // example, changed = 16 gives (16 and 0x11) = 16, so the first argument is false
                // and the composer may skip. changed = 17 gives 17, which is not 16, so the first
                // argument is true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The label is passed as a literal and is not looked up through
                    // StringResources. Variant 2 shows the same text through stringResource, and
                    // the two calls pass different flag values.
                    compose.TextKt.Text("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    // Skipping leaves the Text emitted by an earlier composition in place rather
                    // than removing it.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    compose.TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The displayed text is itself the key given to stringResource, with an empty
                    // argument array, so the string has no format arguments filled in.
                    compose.TextKt.Text(StringResources.stringResource("确定", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Variants 3, 4 and 5 differ only in the key passed to stringResource; the
                    // rest of the call is the same as in variant 2.
                    compose.TextKt.Text(StringResources.stringResource("立即安装", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    compose.TextKt.Text(StringResources.stringResource("立即下载", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    compose.TextKt.Text(StringResources.stringResource("跳过此版本", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This block emits only an 8.dp tall spacer with no width modifier.
                    compose.SpacerKt.Spacer(modifier.height(8.dp), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                // The receiver colors feed the divider's fill; they are the only input this branch
                // reads besides the composer.
                val receiver = o as ContextMenuColors
                val composer = o1 as Composer
                var changed = o2 as Int
                // When neither bit of 6 is set, the receiver's state is filled in: 4 if
                // composer.changed(receiver) is true, else 2. For example, changed = 16 becomes 18 or
                // 20.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(receiver)) 4 else 2
                }
                // The mask 0x13 also covers the receiver's bits set above. changed = 18 gives (18
                // and 0x13) = 18, so the first argument is false and the body may be skipped.
                // changed = 20 gives 16, which is not 18, so the divider is redrawn with the new
                // colors.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Padding comes before fillMaxWidth and height, so the vertical padding sits
                    // outside the DividerHeight strip and only the strip is filled. The fill
                    // colour is the receiver's iconColor.
                    compose.BoxKt.Box(modifier.padding(vertical = ContextMenuSpec.DividerVerticalPadding).fillMaxWidth(1.0f)
                        .height(ContextMenuSpec.DividerHeight).background(receiver.iconColor, RectangleShape),
                        composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This is the same plain stringResource Text shape as variant 2, with a
                    // different key.
                    compose.TextKt.Text(StringResources.stringResource("知道了", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The icon is 17.dp, followed by a 6.dp gap and a labelMedium label. Variant
                    // 10 repeats this layout with a camera icon.
                    compose.IconKt.Icon(Icons.Outlined.Image, null, modifier.size(17.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(6.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("选择截图", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, compose.MaterialTheme.getTypography(composer).labelMedium, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The outlined camera icon (Icons.Outlined.CameraAlt): the code held R8's inlined
                    // copy of the library getter, which builds the icon once and caches it.
                    val icon = Icons.Outlined.CameraAlt
                    // The sizes, gap and label style match variant 9; only the icon and the string
                    // key differ.
                    compose.IconKt.Icon(icon, null, modifier.size(17.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(6.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("拍摄照片", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, compose.MaterialTheme.getTypography(composer).labelMedium, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The 32.dp padding goes on the column node itself, through materialize below,
                    // not on any child.
                    val paddedModifier = modifier.padding(32.dp)
                    // The children are stacked from the top and centred horizontally.
                    val measurePolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // The key hash and the local map are read before startReusableNode, so they
                    // describe the enclosing composition at this point.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves any composed modifiers in the chain against this
                    // composer before the result is stored on the node.
                    val materialized = composer.materialize(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    // The three child calls below sit between startReusableNode() and the endNode() at the end.
                    // Keep them there and keep endNode() last.
                    composer.startReusableNode()
                    // factory is passed to createNode() only when composer.inserting is true; otherwise useNode() runs
                    // and factory goes unused.
                    if (composer.inserting) {
                        // This creates a new layout node on first insertion.
                        composer.createNode(factory)
                    } else {
                        // When recomposing, the existing node is reused, and the set calls below
                        // only update the values they store.
                        composer.useNode()
                    }
                    // These stores run after the createNode()/useNode() choice and before any child
                    // content.
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    // reconcile runs its block on the current node, whether it was created or
                    // reused above.
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    // The modifier is stored after the measure policy, locals and key hash.
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // 40 is the size passed for the progress indicator, followed by a 16 gap above the text.
                    compose.ProgressIndicatorKt.CircularProgressIndicator(modifier.size(40.dp), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                    // The spacer is 16.dp tall, so it separates the indicator from the text
                    // vertically because the parent measures as a column.
                    compose.SpacerKt.Spacer(modifier.height(16.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("正在激活…", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, compose.MaterialTheme.getTypography(composer).bodyMedium, composer, 0, 0, 131070)
                    // This closes the node opened by startReusableNode. The indicator, spacer and
                    // text emitted above become its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This branch renders exactly as variant 0 does.
                    compose.TextKt.Text("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This branch renders exactly as variant 1 does.
                    compose.TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            14 -> {
                // This branch has no skip check on o2, so every call re-emits the icon. It reads
                // four remembered slots in a fixed order, and that order must stay stable between
                // compositions.
                val fabScope = o as ToggleFloatingActionButtonScope
                val composer = o1 as Composer
                // The first slot holds the derived icon state.
                var iconState = composer.rememberedValue()
                val emptyMarker = Composer.Empty
                if (iconState === emptyMarker) {
                    // The derived state is created only while the slot is empty, so it keeps the
                    // scope it captured first. Progress 0.6 yields Close; 0.5 or below yields
                    // MoreVert.
                    iconState = androidx.compose.runtime.derivedStateOf { if (fabScope.checkedProgress > 0.5f) Icons.Filled.Close else Icons.Filled.MoreVert }
                    composer.updateRememberedValue(iconState)
                }
                // Reading .value here ties this composition to the derived state, so recomposition
                // happens only when the chosen icon flips, not on every progress change.
                val painter = compose.VectorPainterKt.rememberVectorPainter((iconState as State<*>).value as androidx.compose.ui.graphics.vector.ImageVector, composer)
                val iconModifier = modifier.size(20.dp)
                // changedInstance compares by identity, so a new scope object re-creates the
                // progress lambda even if it reports the same progress.
                val scopeChanged = composer.changedInstance(fabScope)
                var progressSource = composer.rememberedValue()
                if (scopeChanged || progressSource === emptyMarker) {
                    // The lambda reads checkedProgress when it is invoked, not now, so the layout
                    // and draw steps below see the current progress without recomposing.
                    progressSource = { fabScope.checkedProgress }
                    composer.updateRememberedValue(progressSource)
                }
                val progress = progressSource as Function0<*>
                // Both colours are compared as their packed Long values. A theme change in either
                // one rebuilds the colour function in the third slot.
                val startColor = compose.MaterialTheme.getColorScheme(composer).onPrimaryContainer.value.toLong()
                val endColor = compose.MaterialTheme.getColorScheme(composer).onPrimary.value.toLong()
                val colorsChanged = composer.changed(startColor) or composer.changed(endColor)
                var colorSource = composer.rememberedValue()
                if (colorsChanged || colorSource === emptyMarker) {
                    // iconColor gives back the value used below as a one-argument function, which
                    // is paired with progress for drawing.
                    val colorBlend = ToggleFloatingActionButtonDefaults.iconColor(startColor, endColor)
                    composer.updateRememberedValue(colorBlend)
                    colorSource = colorBlend
                }
                // The cast to Function1 must match what iconColor returns, or this line throws.
                val colorForProgress = colorSource as Function1<*, *>
                // The first commit's s1_2 kind 3 (app.editor.OffsetLayerProvider): the icon size
                // from FabInitialIconSize to FabFinalIconSize (y4_2.c, y4_2.e) by progress.
                val startSize = y4_2.c
                val endSize = y4_2.e
                // A new instance is built on every call. Whether the size block below is rebuilt
                // depends on how composer.changed compares it with the stored one.
                val sizeRange = OffsetLayerProvider(startSize.value, endSize.value, 3)
                val sizeChanged = composer.changed(sizeRange) or composer.changed(progress)
                var sizeBlock = composer.rememberedValue()
                if (sizeChanged || sizeBlock === emptyMarker) {
                    // The size range and the progress lambda are combined into a measure block,
                    // which is then used as a layout modifier.
                    sizeBlock = animateIconMeasure(sizeRange as (Float) -> androidx.compose.ui.unit.Dp, progress as () -> Float)
                    composer.updateRememberedValue(sizeBlock)
                }
                // The measure block is applied after the fixed 20.dp size modifier in the chain.
                val sizedModifier = iconModifier.layout(sizeBlock as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                val colorChanged = composer.changed(colorForProgress) or composer.changed(progress)
                var drawBlock = composer.rememberedValue()
                if (colorChanged || drawBlock === emptyMarker) {
                    // The draw block is remembered in the fourth slot and rebuilt only when the
                    // colour function or the progress lambda changes.
                    drawBlock = DispatchLambda(7, colorForProgress, progress)
                    composer.updateRememberedValue(drawBlock)
                }
                // The icon receives the remembered painter, the size-animated modifier and the
                // cached draw block. The icon vector itself changes only through the derived state
                // above.
                compose.IconKt.Icon(painter, null, sizedModifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult), 0L, composer, 56, 8)
                return unit
            }
            15 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The icon is 18.dp, followed by an 8.dp gap. The label uses
                    // FontWeight.Medium, and its flag values differ from the plain Text calls in
                    // other branches.
                    compose.IconKt.Icon(Icons.AutoMirrored.Filled.Send, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("发送激活命令", arrayOf<Any>(), composer), null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Variants 16 and 17 are plain stringResource labels with no icon.
                    compose.TextKt.Text(StringResources.stringResource("确认", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    compose.TextKt.Text(StringResources.stringResource("取消", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This button uses the tighter sizing of a 15.dp icon and a 5.dp gap, while
                    // the send buttons use 18.dp and 8.dp.
                    compose.IconKt.Icon(Icons.AutoMirrored.Filled.ArrowForward, null, modifier.size(15.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(5.dp), composer, 6)
                    // The style here is built from the same value as in variant 9. It is copied
                    // with FontWeight.SemiBold and 0.5.sp letter spacing, so it differs from
                    // variant 9's style.
                    compose.TextKt.Text(StringResources.stringResource("下一个", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        compose.MaterialTheme.getTypography(composer).labelMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, letterSpacing = 0.5.sp),
                        composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The layout is identical to variant 15; only the string key differs.
                    compose.IconKt.Icon(Icons.AutoMirrored.Filled.Send, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("发送停车牌号码", arrayOf<Any>(), composer), null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The icon is Add at 18.dp with an 8.dp gap. The label uses the default
                    // weight, unlike variants 23 and 24.
                    compose.IconKt.Icon(Icons.Filled.Add, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("选择固件", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            21 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The layout is the same as variant 20, with the FileUpload icon and a
                    // different key.
                    compose.IconKt.Icon(Icons.Filled.FileUpload, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("开始升级", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This is a plain label with no icon.
                    compose.TextKt.Text(StringResources.stringResource("获取激活码", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Variants 23 and 26 render identically.
                    compose.IconKt.Icon(Icons.Filled.Add, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("上传小字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Variants 24 and 27 render identically.
                    compose.IconKt.Icon(Icons.Filled.Add, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("上传大字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // No modifier is passed, so the Delete icon takes Icon's default size rather
                    // than 18.dp; the 8.dp gap still follows. Variants 25 and 28 match.
                    compose.IconKt.Icon(Icons.Filled.Delete, null, null, 0L, composer, 48, 12)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("清除倒计时文本", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            26 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This branch repeats variant 23 line for line.
                    compose.IconKt.Icon(Icons.Filled.Add, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("上传小字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            27 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This branch repeats variant 24 line for line.
                    compose.IconKt.Icon(Icons.Filled.Add, null, modifier.size(18.dp), 0L, composer, 432, 8)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("上传大字体倒计时", arrayOf<Any>(), composer), null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            28 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This branch repeats variant 25 line for line.
                    compose.IconKt.Icon(Icons.Filled.Delete, null, null, 0L, composer, 48, 12)
                    compose.SpacerKt.Spacer(modifier.width(8.dp), composer, 6)
                    compose.TextKt.Text(StringResources.stringResource("清除倒计时文本", arrayOf<Any>(), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // material3 Badge's badgeBounds layout (BadgeKt.badgeBounds$lambda$0, javap of 1.5):
                // measures the child with the incoming constraints and lays it out at its own size.
                // Its rulers block (s0.u0_2 kind 22) provides BadgeKt's internal BadgeEndRuler (the
                // child's width) and BadgeTopRuler (0), read under the file suppress as
                // app.update.DispatchLambda kind 1 (BadgedBox's placement) reads them; the placement
                // (a0.v_2 kind 12) places the child at 0, 0. No caller in the program constructs it.
                val scope = o as MeasureScope
                // o2's packed constraints are handed to measure unchanged, so the child gets exactly
                // the constraints this block received.
                val placeable = (o1 as Measurable).measure(o2 as Constraints)
                // The layout adopts the child's measured size, so this node is never larger or
                // smaller than its child.
                val width = placeable.width
                val height = placeable.height
                // There are no alignment lines. The rulers block sets the end ruler to the
                // laid-out width, and the top ruler is fixed at 0.
                return scope.layout(width, height, emptyMap(), {
                    BadgeEndRuler provides coordinates.size.width.toFloat()
                    BadgeTopRuler provides 0f
                }) { placeable.place(0, 0) }
            }
        }
    }
}
