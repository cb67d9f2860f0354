// ComposeUiNode is @PublishedApi internal in compose-ui; LogController (LogState) is internal to the module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.vector.ImageVector
import app.i18n.StringResources
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.LocalContentColor
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.WrapText
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.KeyboardDoubleArrowDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.VerticalAlignBottom
import androidx.compose.material.icons.filled.VerticalAlignTop
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontFamily
import app.ui.ComposeLambda2

/**
 * The label of a version text button (app.ui.ToolbarItemLambda kind 17: the button runs its
 * action). GUESS: the word; no file holds it and no caller in the program makes that kind.
 */
@JvmField
val VersionLabelLambda: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    androidx.compose.material3.Text(app.i18n.localizedString("版本信息"))
}

/**
 * Created once when the class loads, so every caller shares this one instance. The int is the
 * group key it composes under, and the block is the object built with the number shown. The
 * entries below follow the same pattern.
 */
@JvmField
val AppBarIconLambda: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1700308870, false, app.editor.FontActionHandler(26))

@JvmField
val ColumnLambdaB: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1183729756, false, app.ui3.ButtonContent(12))

@JvmField
val ColumnLambdaC: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1728602330, false, app.ui3.ButtonContent(13))

@JvmField
val ColumnLambdaD: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1414746517, false, app.editor.FontActionHandler(27))

@JvmField
val ColumnLambdaE: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-45963222, false, app.editor.FontActionHandler(28))

@JvmField
val ColumnLambdaF: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1712637601, false, app.editor.FontActionHandler(29))

@JvmField
val ColumnLambdaG: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-2133810239, false, app.ui3.ButtonContent(14))

// GUESS: l_2 is the first commit's two-kind DialogButtonContent (知道了 / 取消).
@JvmField
val ColumnLambdaH: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1604880713, false, app.ui9.DialogButtonContent(0))

/**
 * Uses the same block class as ColumnLambdaH and differs from it only in the number passed, 1
 * instead of 0.
 */
@JvmField
val ColumnLambdaI: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1165728416, false, app.ui9.DialogButtonContent(1))

/**
 * The label of a range's text button (app.ui.MultiLambda kind 2: the button hands the range's two
 * ends on once both are set): the file's 确定 singleton, ButtonContent kind 12.
 */
@JvmField
val TitleLambda: ComposableLambda = ColumnLambdaB

/**
 * Draws an icon button whose body comes from IconButtonContent. The button is wrapped in a tooltip
 * box whenever a tooltip string is resolved. A defaulted tooltip becomes the label, so only an
 * explicit null tooltip leaves the button bare.
 */
@JvmName("TooltipIconButton") // Dp? would mangle the JVM name; Java callers need it plain
fun TooltipIconButton(
    icon: ImageVector,
    label: String,
    onClick: Function0<Any?>,
    modifier: Modifier?,
    enabled: Boolean,
    containerColor: Long,
    tooltip: String?,
    tooltipPosition: Int,
    iconSize: Dp?,
    contentModifier: Modifier?,
    trailing: Function2<Any?, Any?, Any?>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Opens the restart group that endRestartGroup closes at the end. Both the skipped path and
    // the executed path reach that call, so the group stays balanced.
    composer.startRestartGroup(1373857731)
    var dirty: Int
    // Each parameter owns a three-bit field in changed, starting at bit 1 for the first one: 0b001
    // means Same and 0b010 means Different. A field the caller already filled in is kept.
    // Otherwise the composer compares, so a changed icon gives 4 and an unchanged one gives 2.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(icon)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    // defaults has one bit per parameter in declaration order, so 8 (bit 3) is modifier. A
    // defaulted parameter's field gets both bits, 0xc00 here, and the skip test then counts it as
    // unchanged.
    val modifierDefault = defaults and 8
    var resolvedModifier: Modifier? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // For colour, tooltip and position, a defaulted value is marked Same without comparing.
        // The real value is only worked out inside the defaults block, and the field is cleared
        // there.
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(containerColor)) 131072 else 65536)
    }
    var resolvedTooltip: String? = tooltip
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(tooltip)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composer.changed(tooltipPosition)) 8388608 else 4194304)
    }
    // The 0x6000000 field is set to both bits without any check, so it always passes the skip
    // test. The defaulted-iconSize branch sets it again, together with iconSize's 0x30000000
    // field.
    var dirtyFull = dirty or 0x6000000
    val iconSizeDefault = defaults and 0x200
    if (iconSizeDefault != 0) {
        dirtyFull = dirty or 0x36000000
    } else if ((changed and 0x30000000) == 0) {
        dirtyFull = dirtyFull or (if (composer.changed(iconSize)) 536870912 else 268435456)
    }
    // Fields past the tenth continue in changed1 from bit 1. contentModifier uses 6 and trailing
    // uses 0x30, and their defaults bits are 0x400 and 0x800.
    val contentModifierDefault = defaults and 0x400
    var dirty1: Int
    if (contentModifierDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changed(contentModifier)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val trailingDefault = defaults and 0x800
    if (trailingDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(trailing)) 32 else 16)
    }
    var isEnabled = enabled
    var color = containerColor
    var position = tooltipPosition
    // The skip test below masks bit 0 and the low bit of every field. 0x12492493 is compared
    // against 0x12492492, which passes only when all ten fields in changed read Same or static and
    // bit 0 is clear. 0x13 against 0x12 does the same for the two fields in changed1.
    var resolvedIconSize: Dp?
    var resolvedContentModifier: Modifier?
    var resolvedTrailing: Function2<Any?, Any?, Any?>?
    if (composer.shouldExecute((dirtyFull and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirtyFull and 1)) {
        // startDefaults and endDefaults bracket the computation of default values. This lets the
        // composer report through defaultsInvalid whether those values must be worked out again.
        composer.startDefaults()
        // When bit 0 of `changed` is set and composer.defaultsInvalid is false, the arguments are used exactly
        // as passed. No defaults are computed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Even when the passed values are reused, the three fields whose defaults come from
            // composition are cleared to uncertain. Later readers, such as the tooltip position
            // provider, then compare the values themselves instead of trusting Same.
            if ((defaults and 0x20) != 0) {
                dirtyFull = dirtyFull and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirtyFull = dirtyFull and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirtyFull = dirtyFull and 0x1c00000.inv()
            }
            resolvedIconSize = iconSize
            resolvedContentModifier = contentModifier
            resolvedTrailing = trailing
        } else {
            // A defaulted modifier becomes the plain Modifier, and a defaulted enabled becomes
            // true.
            val defaultModifier = Modifier
            if (modifierDefault != 0) {
                resolvedModifier = defaultModifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if ((defaults and 0x20) != 0) {
                // The default colour is read through composer.consume, so it follows whatever that
                // lookup returns at this point in the tree.
                color = (composer.consume(LocalContentColor) as androidx.compose.ui.graphics.Color).value.toLong()
                dirtyFull = dirtyFull and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirtyFull = dirtyFull and 0x380000.inv()
                // A defaulted tooltip falls back to the label, so the tooltip box is shown.
                resolvedTooltip = label
            }
            if ((defaults and 0x80) != 0) {
                dirtyFull = dirtyFull and 0x1c00000.inv()
                // A defaulted tooltip position becomes 2.
                position = 2
            }
            // Defaulted iconSize and trailing become null, and a defaulted contentModifier becomes
            // the plain Modifier. All three are then handed to IconButtonContent.
            resolvedIconSize = if (iconSizeDefault != 0) null else iconSize
            resolvedContentModifier = if (contentModifierDefault == 0) contentModifier else defaultModifier
            resolvedTrailing = if (trailingDefault != 0) null else trailing
        }
        composer.endDefaults()
        // The button body is remembered under a fixed key, and its block is updated with this
        // run's values. Both branches below therefore draw the same content.
        val buttonContent = compose.ComposableLambdaKt.rememberComposableLambda(
            -282569897,
            true,
            IconButtonContent(color, resolvedIconSize, resolvedModifier, onClick, isEnabled, resolvedTrailing, icon, label, resolvedContentModifier),
            composer,
            54,
        )
        // Without a resolved tooltip the body is invoked directly. Each branch has its own
        // replace-group key, so switching between them replaces the slots instead of reusing them.
        if (resolvedTooltip == null) {
            composer.startReplaceGroup(1853779463)
            buttonContent.invoke(composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1853822584)
            // Position's field is moved from bit 22 down to bit 1 (shr 21, masked with 0xe) so the
            // provider can see whether position changed. For example, a Different position, 0b010
            // at bit 22, arrives as 4.
            compose.TooltipKt.TooltipBox(
                compose.TooltipDefaults.rememberTooltipPositionProvider(position, (dirtyFull shr 21) and 0xe, composer),
                compose.ComposableLambdaKt.rememberComposableLambda(941084618, true, TooltipText(resolvedTooltip, 3), composer, 54),
                compose.TooltipKt.rememberTooltipState(0, 7, composer),
                null,
                false,
                compose.ComposableLambdaKt.rememberComposableLambda(-1363374110, true, InvokeContent(buttonContent, 5), composer, 54),
                composer,
                100663344,
                248,
            )
            composer.endReplaceGroup()
        }
    } else {
        // When skipped, the slot table keeps the previous output. The restart block below then
        // reruns with the values exactly as they were passed.
        composer.skipToGroupEnd()
        resolvedIconSize = iconSize
        resolvedContentModifier = contentModifier
        resolvedTrailing = trailing
    }
    // endRestartGroup returns null when nothing in this group can invalidate it. Otherwise the
    // scope receives a block that calls this function again.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart passes the resolved modifier, enabled, colour, tooltip and position together
        // with the original defaults mask and bit 0 set. Unless defaultsInvalid is true, the
        // defaults block keeps these values instead of recomputing them.
        recomposeScope.updateScope { c: Composer, _: Int ->
            TooltipIconButton(
                icon, label, onClick, resolvedModifier, isEnabled, color, resolvedTooltip, position,
                resolvedIconSize, resolvedContentModifier, resolvedTrailing, c, androidx.compose.runtime.updateChangedFlags(changed or 1), androidx.compose.runtime.updateChangedFlags(changed1), defaults,
            )
        }
    }
}

/**
 * Draws a full-width card with 28 dp corners in the theme's surfaceContainerLow colour. The title,
 * the optional trailing content and the body are laid out by app.ui.ComposeLambda built with 13.
 */
fun SectionCard(title: String, trailing: Function2<Any?, Any?, Any?>?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(1796512280)
    // title is always compared, ignoring any field the caller set. content gets no bits here, so
    // the 0x93 skip test can pass only if the caller already reported content as Same.
    var dirty = (if (composer.changed(title)) 4 else 2) or changed
    val trailingDefault = defaults and 2
    if (trailingDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailing)) 32 else 16)
    }
    val resolvedTrailing: Function2<Any?, Any?, Any?>?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // trailing defaults to null when bit 1 of defaults is set.
        resolvedTrailing = if (trailingDefault != 0) null else trailing
        val cardModifier = Modifier.fillMaxWidth(1.0F)
        val cardColors = compose.CardKt.cardColors(compose.MaterialTheme.getColorScheme(composer).surfaceContainerLow.value.toLong(), composer, 0)
        compose.CardKt.Card(
            cardModifier,
            RoundedCornerShape(Dp(28F)),
            cardColors,
            null,
            null,
            compose.ComposableLambdaKt.rememberComposableLambda(131001354, true, app.ui.ComposeLambda(content, title, resolvedTrailing, 13), composer, 54),
            composer,
            196614,
            24,
        )
    } else {
        composer.skipToGroupEnd()
        resolvedTrailing = trailing
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c: Composer, _: Int -> SectionCard(title, resolvedTrailing, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Shows a text tooltip for the given string. The tooltip state and a composition coroutine scope
 * are remembered and handed to the anchor content, ScopedContent built with 10.
 */
fun HelpTooltip(text: String, composer: Composer, changed: Int) {
    composer.startRestartGroup(-739897465)
    val dirty = (if (composer.changed(text)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val tooltipState = compose.TooltipKt.rememberTooltipState(48, 5, composer)
        var remembered = composer.rememberedValue()
        // Built only while the slot still holds the sentinel Composer.Empty, so later passes keep the
        // same scope.
        if (remembered === Composer.Empty) {
            remembered = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(remembered)
        }
        val coroutineScope = remembered as CoroutineScope
        compose.TooltipKt.TooltipBox(
            compose.TooltipDefaults.rememberTooltipPositionProvider(2, 0, composer),
            compose.ComposableLambdaKt.rememberComposableLambda(193316540, true, TooltipText(text, 4), composer, 54),
            tooltipState,
            null,
            false,
            compose.ComposableLambdaKt.rememberComposableLambda(-1990921820, true, ScopedContent(10, coroutineScope, tooltipState), composer, 54),
            composer,
            100663344,
            248,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(SwitchLambda(text, changed, 0) as (Composer, Int) -> Unit)
    }
}

/**
 * Places a floating action button menu at the bottom end of the enclosing box. One FocusRequester,
 * remembered once, is handed to both the toggle-button lambda and the item-list lambda, so they
 * share the same focus target across passes.
 */
fun MoreActionsMenu(
    expanded: Boolean,
    onCheckedChange: Function1<Any?, Any?>,
    items: List<*>,
    label: String,
    modifier: Modifier,
    enabled: Boolean,
    buttonSize: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1960458705)
    // The box scope takes the first field. expanded and every later parameter therefore sit one
    // field up; for example, expanded is at 0x30.
    val boxScope = BoxScopeInstance
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(boxScope)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(expanded)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(items)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(label)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
    }
    // defaults counts only the declared parameters, so 0x20 (bit 5) is enabled and 0x40 is
    // buttonSize. Their fields in changed, however, are 0x180000 and 0xc00000.
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 1048576 else 524288)
    }
    val sizeDefault = defaults and 0x40
    if (sizeDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(buttonSize)) 8388608 else 4194304)
    }
    var isEnabled = enabled
    var size = buttonSize
    // The skip test covers all eight fields plus bit 0: 0x492493 against 0x492492.
    if (composer.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        if (enabledDefault != 0) {
            isEnabled = true
        }
        if (sizeDefault != 0) {
            // A defaulted size becomes 52. LogActionBar passes 48 explicitly.
            size = 52f
        }
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = FocusRequester()
            composer.updateRememberedValue(remembered)
        }
        val focusRequester = remembered as FocusRequester
        // The alignment goes through BoxScopeInstance, so BottomEnd only takes effect when this is
        // placed directly inside a Box.
        val alignedModifier = with(boxScope) { modifier.align(Alignment.BottomEnd) }
        // expanded's field is moved from bits 4–6 down to bits 1–3 for the menu's first parameter,
        // and 0x6030 is added. For example, a Different expanded, 32, becomes 4.
        compose.FloatingActionButtonMenuKt.FloatingActionButtonMenu(
            expanded,
            compose.ComposableLambdaKt.rememberComposableLambda(1491682794, true, SurfaceContent(expanded, label, isEnabled, focusRequester, onCheckedChange, size), composer, 54),
            alignedModifier,
            null,
            compose.ComposableLambdaKt.rememberComposableLambda(-469965562, true, app.ui.ComposeLambda(items, onCheckedChange, focusRequester, 14), composer, 54),
            composer,
            ((dirty shr 3) and 0xe) or 0x6030,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart carries the resolved enabled and size with the original defaults mask. The
        // body resets defaulted values on every run, so they come out the same.
        recomposeScope.updateScope(ContentWrapper(expanded, onCheckedChange, items, label, modifier, isEnabled, size, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/**
 * Draws a small badge with two lines of text over the bottom end of the available space, but only
 * when the build tag test below passes. Unlike the other functions here, changed comes before the
 * composer, and both restart blocks keep that order.
 */
fun DebugVersionBadge(changed: Int, composer: Composer) {
    composer.startRestartGroup(1374470187)
    // Any nonzero `changed` runs the body. A zero value runs it only if composer.shouldExecute decides so from
    // bit 0, which is zero here.
    if (composer.shouldExecute(changed != 0, changed and 1)) {
        // Only builds whose version tag starts with "d" show the badge.
        val buildTag = "v1.1.0-20260612-a2c9488".split("-").getOrNull(0)
        if (buildTag == null || !buildTag.startsWith("d", false)) {
            // The early exit still installs the restart block (R8 had two kinds of one lambda
            // class for it, 2 here and 3 at the normal exit; both recompose the same call).
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope { c: Composer, _: Int -> DebugVersionBadge(androidx.compose.runtime.updateChangedFlags(changed or 1), c) }
            }
            // The restart group has already been closed just above, so returning here leaves the
            // groups balanced even though no node was emitted.
            return
        }
        val fill = Modifier.fillMaxSize()
        // The outer box fills the space and aligns its child to the bottom end. The nodes are
        // emitted by hand, in the same sequence of calls that a Box or Column uses.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomEnd, false)
        val compositeKey = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(fill)
        val constructor = ComposeUiNode.Constructor
        // Every startReusableNode call here is matched by one endNode() at the end. The inner column's endNode()
        // comes first, then the outer box's.
        composer.startReusableNode()
        // On the first composition a new layout node is created. On later passes the existing node
        // is reused, and the Updater.set calls only write values that differ.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, boxPolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocalMap, composer, localMap)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setCompositeKey, composer, compositeKey)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, boxModifier)
        val backgroundColor = androidx.compose.ui.graphics.Color(1996488704).value.toLong()
        val rectangleShape = RectangleShape
        val background = Modifier.background(androidx.compose.ui.graphics.Color(backgroundColor.toULong()), rectangleShape)
        val verticalPadding = 2f
        // Padding is given in start, top, end, bottom order: 4 dp, 2 dp, 10 dp, 2 dp.
        val padded = background.padding(Dp(4f), Dp(verticalPadding), Dp(10f), Dp(verticalPadding))
        // The column stacks its two texts from the top and aligns each to the end edge.
        val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.End, composer, 48)
        val compositeKey1 = composer.compoundKeyHash.hashCode()
        val localMap1 = composer.currentCompositionLocalMap
        val columnModifier = composer.materialize(padded)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, columnPolicy)
        compose.Updater.set(setLocalMap, composer, localMap1)
        compose.Updater.set(setCompositeKey, composer, compositeKey1)
        compose.Updater.set(setModifier, composer, columnModifier)
        val textColor = androidx.compose.ui.graphics.Color.White.value.toLong()
        // The first line is 12 sp, bold and white. The second line is 9 sp in the same colour with
        // no weight set.
        compose.TextKt.Text(
            "DEBUG", null, textColor, 12.sp.packedValue, null, FontWeight.Bold, null, 0L, null, 12.sp.packedValue, 0, false, 0, 0, null,
            composer, 1597830, 48, 260010,
        )
        compose.TextKt.Text(
            "v1.1.0-20260612-a2c9488", null, textColor, 9.sp.packedValue, null, null, null, 0L, null, 9.sp.packedValue, 0, false,
            0, 0, null, composer, 24960, 48, 260074,
        )
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup() ?: return
    recomposeScope.updateScope { c: Composer, _: Int -> DebugVersionBadge(androidx.compose.runtime.updateChangedFlags(changed or 1), c) }
}

/**
 * Draws a chip with 8 dp corners on surfaceVariant at half alpha. A click asks onRequestChange for
 * the opposite of selected, and ToggleChipLabel draws the label.
 */
fun ToggleChip(label: String, selected: Boolean, onRequestChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    composer.startRestartGroup(896324491)
    // All three parameters are always compared, whatever changed already holds. OR-ing changed
    // into the result keeps its bit 0.
    val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changedInstance(onRequestChange)) 256 else 128)
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The click lambda captures both selected and onRequestChange, so it is rebuilt when
        // either field reads Different (32 or 256). A stale lambda would keep sending the old
        // negation. For example, it would still send false after the chip had already become
        // unselected.
        val invalid = (dirty and 0x380) == 256 || (dirty and 0x70) == 32
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = { onRequestChange.invoke(!selected) }
            composer.updateRememberedValue(remembered)
        }
        compose.SurfaceKt.Surface(
            remembered as Function0<Unit>,
            null,
            false,
            RoundedCornerShape(Dp(8F)),
            compose.Color.copy(0.5F, compose.MaterialTheme.getColorScheme(composer).surfaceVariant.value.toLong()),
            0L,
            0.0F,
            0.0F,
            null,
            null,
            compose.ComposableLambdaKt.rememberComposableLambda(-1090527722, true, ToggleChipLabel(0, label, selected), composer, 54),
            composer,
            0,
            998,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart is the first commit's ComposableBlockLambda mode 3 (R8's a9.w0 with the same four values).
        @Suppress("UNCHECKED_CAST")
        recomposeScope.updateScope(app.ui.ComposableBlockLambda(label, selected, onRequestChange, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * The modifier field (0x30000) always gets both bits, and the body always passes Modifier as the
 * resolved modifier. No check is made on logState's or verticalScrollState's fields before they
 * are set.
 */
fun LogActionBar(
    logState: LogState,
    verticalScrollState: ScrollState,
    onCopyLogs: Function1<Any?, Any?>,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // Builds six log actions, turns them into menu entries and shows them through MoreActionsMenu.
    // The expanded flag is saved across recreation, and the two scroll actions run on a remembered
    // composition scope.
    composer.startRestartGroup(1111960135)
    // logState sits in the second field (0x30) and is compared only if the caller left that field
    // empty; verticalScrollState (0x180) is always compared. The first field and the 0x6000 field
    // get no bits here, so skipping depends on the caller, and LogPanel passes both as static.
    val dirtyBase = (if ((changed and 0x30) == 0) (if (composer.changedInstance(logState)) 32 else 16) or changed else changed) or
        (if (composer.changed(verticalScrollState)) 256 else 128)
    val dirty = (if ((changed and 0xc00) == 0) dirtyBase or (if (composer.changedInstance(onCopyLogs)) 2048 else 1024) else dirtyBase) or
        0x30000
    // The skip test covers six fields plus bit 0: 0x12493 against 0x12492.
    val resolvedModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
        val empty = Composer.Empty
        var rememberedInit = composer.rememberedValue()
        if (rememberedInit === empty) {
            rememberedInit = { mutableStateOf(false) }
            composer.updateRememberedValue(rememberedInit)
        }
        // The menu-open flag is saved with rememberSaveable and an empty key array. Its initial value
        // comes from a factory created once.
        val menuExpanded = compose.RememberSaveableKt.rememberSaveable(arrayOf<Any>(), rememberedInit as Function0<Any?>, composer) as MutableState<Any?>
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope

        // Each label comes from StringResources.stringResource with an empty argument array.
        val autoScrollLabel = StringResources.stringResource("\u81ea\u52a8\u6eda\u52a8", arrayOf<Any>(), composer)
        val autoScrollIcon = Icons.Filled.KeyboardDoubleArrowDown
        // The library icon getters build each vector on first use and cache it (R8 had inlined the
        // three builders here). The same applies to the two other icons below.
        val autoScrollOn = logState.visible.value as Boolean
        // The auto-scroll entry is shown checked from logState.visible, and auto-wrap from
        // logState.loading. LogPanel reads the same two flags to key its scroll effect and to
        // choose horizontal scrolling.
        val autoScrollChanged = composer.changedInstance(logState)
        var toggleAutoScroll = composer.rememberedValue()
        // The three logState actions are remembered separately and rebuilt only when a different
        // logState instance arrives. Each one is CanvasActionHandler with a different int: 0, 1 or
        // 2.
        if (autoScrollChanged || toggleAutoScroll === empty) {
            toggleAutoScroll = CanvasActionHandler(logState, 0)
            composer.updateRememberedValue(toggleAutoScroll)
        }
        val autoScrollAction = LogAction(autoScrollLabel, autoScrollIcon, autoScrollOn, toggleAutoScroll as Function0<Any?>)

        val autoWrapLabel = StringResources.stringResource("\u81ea\u52a8\u6362\u884c", arrayOf<Any>(), composer)
        val autoWrapIcon = Icons.AutoMirrored.Filled.WrapText
        val autoWrapOn = logState.loading.value as Boolean
        val autoWrapChanged = composer.changedInstance(logState)
        var toggleAutoWrap = composer.rememberedValue()
        if (autoWrapChanged || toggleAutoWrap === empty) {
            toggleAutoWrap = CanvasActionHandler(logState, 1)
            composer.updateRememberedValue(toggleAutoWrap)
        }
        val autoWrapAction = LogAction(autoWrapLabel, autoWrapIcon, autoWrapOn, toggleAutoWrap as Function0<Any?>)

        val clearLabel = StringResources.stringResource("\u6e05\u7a7a\u65e5\u5fd7", arrayOf<Any>(), composer)
        val clearIcon = Icons.Filled.DeleteSweep
        val clearChanged = composer.changedInstance(logState)
        var clearLogs = composer.rememberedValue()
        if (clearChanged || clearLogs === empty) {
            clearLogs = CanvasActionHandler(logState, 2)
            composer.updateRememberedValue(clearLogs)
        }
        val clearAction = LogAction(clearLabel, clearIcon, false, clearLogs as Function0<Any?>)

        val copyLabel = StringResources.stringResource("\u590d\u5236\u65e5\u5fd7", arrayOf<Any>(), composer)
        val copyIcon = Icons.Filled.ContentCopy
        // The copy action also captures onCopyLogs, so it is rebuilt when that field reads
        // Different (2048) as well.
        val copyInvalid = ((dirty and 0x1c00) == 2048) or composer.changedInstance(logState)
        var copyLogs = composer.rememberedValue()
        if (copyInvalid || copyLogs === empty) {
            copyLogs = app.editor.SwitchLambda(15, onCopyLogs, logState)
            composer.updateRememberedValue(copyLogs)
        }
        val copyAction = LogAction(copyLabel, copyIcon, false, copyLogs as Function0<Any?>)

        val scrollTopLabel = StringResources.stringResource("\u6eda\u52a8\u5230\u9876\u90e8", arrayOf<Any>(), composer)
        val scrollTopIcon = Icons.Filled.VerticalAlignTop
        val scopeChanged = composer.changedInstance(coroutineScope)
        val scrollStateBits = dirty and 0x380
        // Both scroll actions capture the remembered scope and verticalScrollState. They are
        // rebuilt when the scope changes or the scroll field reads Different (256). LaunchAction
        // gets 0 for the top entry and 1 for the bottom one.
        val scrollTopInvalid = scopeChanged or (scrollStateBits == 256)
        var scrollToTop = composer.rememberedValue()
        if (scrollTopInvalid || scrollToTop === empty) {
            scrollToTop = LaunchAction(coroutineScope, verticalScrollState, 0)
            composer.updateRememberedValue(scrollToTop)
        }
        val scrollTopAction = LogAction(scrollTopLabel, scrollTopIcon, false, scrollToTop as Function0<Any?>)

        val scrollBottomLabel = StringResources.stringResource("\u6eda\u52a8\u5230\u5e95\u90e8", arrayOf<Any>(), composer)
        val scrollBottomIcon = Icons.Filled.VerticalAlignBottom
        val scrollBottomInvalid = (scrollStateBits == 256) or composer.changedInstance(coroutineScope)
        var scrollToBottom = composer.rememberedValue()
        if (scrollBottomInvalid || scrollToBottom === empty) {
            scrollToBottom = LaunchAction(coroutineScope, verticalScrollState, 1)
            composer.updateRememberedValue(scrollToBottom)
        }
        // The array order sets the menu order: auto-scroll, auto-wrap, clear, copy, top, bottom.
        val actionArray = arrayOfNulls<LogAction>(6)
        val scrollBottomAction = LogAction(scrollBottomLabel, scrollBottomIcon, false, scrollToBottom as Function0<Any?>)
        actionArray[0] = autoScrollAction
        actionArray[1] = autoWrapAction
        actionArray[2] = clearAction
        actionArray[3] = copyAction
        actionArray[4] = scrollTopAction
        actionArray[5] = scrollBottomAction
        val actions: Iterable<*> = listOf(*actionArray)
        val expanded = menuExpanded.value as Boolean
        // Each action is copied field by field into a menu entry. Only the first two entries can
        // be shown as checked.
        // MenuEntry = FabMenuItem (the menu's entry, app/ui7/FabMenuItem.kt).
        val menuItems = ArrayList<FabMenuItem>(if (actions is Collection<*>) actions.size else 10)
        @Suppress("UNCHECKED_CAST")
        for (action in actions as Iterable<LogAction>) {
            menuItems.add(FabMenuItem(action.label, action.icon, action.checked, action.onClick as () -> Unit))
        }
        val moreLabel = StringResources.stringResource("\u66f4\u591a\u64cd\u4f5c", arrayOf<Any>(), composer)
        val menuButtonSize = 48f
        // setExpanded captures menuExpanded, so it is rebuilt if a different state object is
        // remembered.
        val expandedChanged = composer.changed(menuExpanded)
        var setExpanded = composer.rememberedValue()
        if (expandedChanged || setExpanded === empty) {
            setExpanded = { v: Any? -> menuExpanded.value = v }
            composer.updateRememberedValue(setExpanded)
        }
        val onExpandedChange = setExpanded as Function1<Any?, Any?>
        val defaultModifier = Modifier
        // The flags 14352390 (0xDB0006) mark MoreActionsMenu's box-scope, modifier, enabled and
        // size fields as static, since those arguments are constants. expanded, the callback,
        // items and label are left for MoreActionsMenu to compare, and a defaults value of 0 means
        // every argument is used as given.
        MoreActionsMenu(
            expanded, onExpandedChange, menuItems, moreLabel, defaultModifier, true, menuButtonSize, composer,
            14352390, 0,
        )
        resolvedModifier = defaultModifier
    } else {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c: Composer, _: Int -> LogActionBar(logState, verticalScrollState, onCopyLogs, resolvedModifier, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows the log lines in a clipped, scrollable box with the action menu laid over it. Auto-scroll
 * is driven by an effect keyed on the line count and the auto-scroll flag, and the wrap flag
 * decides whether lines can scroll sideways.
 */
fun LogPanel(
    logState: LogState,
    modifier: Modifier,
    textStyle: FontFamily,
    onCopyLogs: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-200677725)
    // All four parameters are always compared. The skip test uses 0x493 against 0x492.
    val dirty = changed or (if (composer.changedInstance(logState)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
        (if (composer.changed(textStyle)) 256 else 128) or (if (composer.changedInstance(onCopyLogs)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // There are two separate scroll states. The vertical one is shared with the auto-scroll
        // effect and with LogActionBar's top and bottom actions. The horizontal one is used only
        // while wrapping is off.
        val verticalScroll = compose.ScrollKt.rememberScrollState(composer)
        val horizontalScroll = compose.ScrollKt.rememberScrollState(composer)
        val lineCount: Int = logState.logBuffer.size
        val autoScrollOn = logState.visible.value as Boolean
        // The effect block captures logState and the vertical scroll state, so it is rebuilt when
        // either changes. LaunchedEffect restarts only when its keys change, so a rebuilt block is
        // first used at the next change in line count or flag.
        val scrollInvalid = composer.changedInstance(logState) or composer.changed(verticalScroll)
        var remembered = composer.rememberedValue()
        if (scrollInvalid || remembered === Composer.Empty) {
            remembered = AutoScrollEffect(logState, verticalScroll)
            composer.updateRememberedValue(remembered)
        }
        // Re-runs whenever the number of lines or the auto-scroll flag changes.
        compose.EffectsKt.LaunchedEffect(lineCount, autoScrollOn, remembered as suspend (Any?) -> Unit, composer)
        // Clipping comes before the background, so the colour follows the 8 dp rounded edge.
        val panelModifier = modifier.clip(RoundedCornerShape(Dp(8F))).background(
            androidx.compose.ui.graphics.Color(compose.MaterialTheme.getColorScheme(composer).background.value.toLong().toULong()),
            RectangleShape,
        )
        val topStart = Alignment.TopStart
        val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val compositeKey = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(panelModifier)
        val constructor = ComposeUiNode.Constructor
        // This opens the outer box node. Its endNode is the last call in this branch, made after
        // LogActionBar has been emitted inside it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, boxPolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocalMap, composer, localMap)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setCompositeKey, composer, compositeKey)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, boxModifier)
        // The inner box fills the outer one and always scrolls vertically.
        val scrollModifier = Modifier.fillMaxSize().verticalScroll(verticalScroll)
        val autoWrapOn = logState.loading.value as Boolean
        val plain: Modifier = Modifier
        // Without auto wrap, long lines scroll horizontally.
        val contentModifier = scrollModifier.then(if (!autoWrapOn) plain.horizontalScroll(horizontalScroll, enabled = true, reverseScrolling = false) else plain)
        val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val compositeKey1 = composer.compoundKeyHash.hashCode()
        val localMap1 = composer.currentCompositionLocalMap
        val innerModifier = composer.materialize(contentModifier)
        // The inner box node is closed right after the selection container. LogActionBar therefore
        // becomes the outer box's second child and is drawn over the text.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, innerPolicy)
        compose.Updater.set(setLocalMap, composer, localMap1)
        compose.Updater.set(setCompositeKey, composer, compositeKey1)
        compose.Updater.set(setModifier, composer, innerModifier)
        // The SelectionContainer makes the lines drawn by ScopedContent (built with 11 from
        // logState and the font family) selectable.
        compose.SelectionContainerKt.SelectionContainer(null, compose.ComposableLambdaKt.rememberComposableLambda(1777860242, true, ScopedContent(11, logState, textStyle), composer, 54), composer, 48)
        composer.endNode()
        // logState's field is shifted from bits 1–3 to bits 4–6 (shl 3), onCopyLogs keeps bits
        // 10–12, and 0x6006 marks LogActionBar's first field and its 0x6000 field as static. For
        // example, a Different logState, 4, arrives as 32.
        LogActionBar(
            logState, verticalScroll, onCopyLogs, null, composer,
            ((dirty shl 3) and 0x70) or 0x6006 or (dirty and 0x1c00),
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(app.ui.ComposableBlock(changed, 14, logState, modifier, textStyle, onCopyLogs) as (Composer, Int) -> Unit)
    }
}

/**
 * Wraps content in a Surface whose corners are rounded by 50 percent, which gives fully rounded
 * ends. The same elevation value, 3, is passed in two places.
 */
fun RoundedContainer(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-533322898)
    val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    // The skip test covers modifier and content: 0x13 against 0x12. content's field gets no bits
    // here, so skipping needs the caller to report it.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val shape = RoundedCornerShape(50)
        val elevation = 3f
        // Only modifier's field is passed on. The rest of the flags are constants.
        compose.SurfaceKt.Surface(
            modifier, shape, 0L, 0L, elevation, elevation, null,
            compose.ComposableLambdaKt.rememberComposableLambda(-1766764279, true, InvokeContent(content, 10), composer, 54),
            composer,
            (dirty and 0xe) or 0xc36000,
            76,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { c: Composer, _: Int -> RoundedContainer(modifier, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}

/**
 * Draws a full-width, circle-shaped surface in the surfaceContainer colour. Its content,
 * ComposeLambda2, receives the focus requester, the text, both callbacks and the placeholder.
 */
fun SearchField(
    value: String,
    onValueChange: Function1<Any?, Any?>,
    focusRequester: FocusRequester,
    modifier: Modifier,
    placeholder: String?,
    onAction: Function0<Any?>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1079597003)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(value)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(focusRequester)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // defaults bit 4 (0x10) is placeholder, whose default is null.
    val placeholderDefault = defaults and 0x10
    var resolvedPlaceholder = placeholder
    if (placeholderDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(placeholder)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 131072 else 65536)
    }
    // The skip test covers six fields plus bit 0: 0x12493 against 0x12492.
    if (composer.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
        composer.startDefaults()
        // With bit 0 of changed set and valid defaults, the passed placeholder is kept as it is.
        // The restart block below relies on this to keep the resolved value.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            resolvedPlaceholder = if (placeholderDefault != 0) null else resolvedPlaceholder
        }
        composer.endDefaults()
        compose.SurfaceKt.Surface(
            modifier.fillMaxWidth(1.0F),
            CircleShape,
            compose.MaterialTheme.getColorScheme(composer).surfaceContainer.value.toLong(),
            0L,
            0f,
            0.0F,
            null,
            compose.ComposableLambdaKt.rememberComposableLambda(454897978, true, ComposeLambda2(focusRequester, value, onValueChange as (Any?) -> Unit, onAction as () -> Unit, resolvedPlaceholder), composer, 54),
            composer,
            12607488,
            104,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(app.editor.ContentLambda(value, onValueChange, focusRequester, modifier, resolvedPlaceholder, onAction, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/**
 * Draws content as the primary page, and slides a secondary page in from the right over it while
 * visible is true. Meanwhile the primary page fades and is handed an animated offset. An animated
 * start-side corner shape goes to the secondary page's wrapper, and the held secondary content is
 * what gets drawn while visible is false.
 */
fun PageTransitionAnimation(
    visible: Boolean,
    modifier: Modifier,
    onHidden: Function0<Any?>?,
    content: ComposableLambda,
    secondaryContent: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(2101385280)
    // visible and onHidden are always checked. The two ComposableLambdaImpl slots get no bits from this
    // function.
    val dirtyBase = changed or (if (composer.changed(visible)) 4 else 2)
    // modifier's field (0x30) is never filled in here, so, like the two lambdas, it counts in the
    // 0x2493 skip test only through the caller's bits. onHidden is compared whenever it is not
    // defaulted, even if the caller already set its field.
    val onHiddenDefault = defaults and 4
    val dirty: Int
    var resolvedOnHidden = onHidden
    if (onHiddenDefault != 0) {
        dirty = dirtyBase or 0x180
    } else {
        dirty = dirtyBase or (if (composer.changedInstance(onHidden)) 256 else 128)
    }
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val empty = Composer.Empty
        // A defaulted onHidden becomes a remembered no-op, so the launched task below always
        // receives a callback.
        if (onHiddenDefault != 0) {
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = {}
                composer.updateRememberedValue(remembered)
            }
            resolvedOnHidden = remembered as Function0<Any?>
        }
        var rememberedHolder = composer.rememberedValue()
        if (rememberedHolder === empty) {
            // The holder is remembered once and survives changes of visible. shownContent reads
            // its current value whenever visible is false.
            rememberedHolder = RetainedContent()
            composer.updateRememberedValue(rememberedHolder)
        }
        val holder = rememberedHolder as RetainedContent
        // While hiding, the last shown secondary content keeps being drawn.
        val shownContent = if (visible) secondaryContent else holder.current as Function2<*, *, *>?
        val visibleBits = dirty and 0xe
        // The side effect captures visible, the holder and secondaryContent. It is rebuilt when
        // visible reads Different (4) or the holder changes, and SideEffect runs it after each
        // successful composition.
        val holderInvalid = (visibleBits == 4) or composer.changedInstance(holder)
        var sideEffect = composer.rememberedValue()
        if (holderInvalid || sideEffect === empty) {
            sideEffect = okhttp3.internal.http2.e_2(visible, holder, secondaryContent, 2)
            composer.updateRememberedValue(sideEffect)
        }
        compose.EffectsKt.SideEffect(sideEffect as Function0<Any?>, composer)
        val visibleKey: Boolean = visible
        // The launched task captures the holder, visible and onHidden. It is rebuilt when onHidden
        // reads Different (256), when visible reads Different, or when the holder changes. Its
        // only key is visible, so it restarts each time visible flips.
        val effectInvalid = ((dirty and 0x380) == 256) or ((visibleBits == 4) or composer.changedInstance(holder))
        var effect = composer.rememberedValue()
        if (effectInvalid || effect === empty) {
            val launched = app.coroutines.UpdateTask(3, holder, visible, resolvedOnHidden)
            composer.updateRememberedValue(launched)
            effect = launched
        }
        compose.EffectsKt.LaunchedEffect(effect as suspend (Any?) -> Unit, composer, visibleKey)
        // All three animations below are driven by this one transition. Each uses a 320 ms
        // FastOutLinearIn tween with no delay, so they start and end together.
        val transition = compose.TransitionKt.updateTransition(visible, "SecondaryPageTransition", composer, visibleBits or 0x30, 0)
        val floatConverter = Float.VectorConverter

        var alphaCurrent: Any?
        if (!transition.isSeeking) {
            composer.startReplaceGroup(1666573488)
            val transitionChanged = composer.changed(transition)
            alphaCurrent = composer.rememberedValue()
            if (transitionChanged || alphaCurrent === empty) {
                val snapshot = Snapshot.currentThreadSnapshot
                val readObserver: ((Any) -> Unit)? = if (snapshot != null) snapshot.readObserver else null
                val previous = Snapshot.makeCurrentNonObservable(snapshot)
                // The finally block hands the saved snapshot values back to Snapshot.restoreNonObservable whether or
                // not transition.currentState throws.
                try {
                    alphaCurrent = transition.currentState
                } finally {
                    Snapshot.restoreNonObservable(snapshot, previous, readObserver)
                }
                composer.updateRememberedValue(alphaCurrent)
            }
            composer.endReplaceGroup()
        } else {
            alphaCurrent = run { composer.startReplaceGroup(1666827533); composer.endReplaceGroup(); transition.currentState }
        }
        // Alpha maps true to 0 and false to 1. When visible turns true, the primary page fades
        // from 1 to 0, and it fades back when visible turns false.
        val alphaCurrentVisible = alphaCurrent as Boolean
        composer.startReplaceGroup(1005806602)
        val noOffset = 0.0F
        val alphaFrom: Float = if (alphaCurrentVisible) 0.0F else 1.0F
        composer.endReplaceGroup()
        val alphaTargetChanged = composer.changed(transition)
        var alphaTarget = composer.rememberedValue()
        if (alphaTargetChanged || alphaTarget === empty) {
            // The target state is wrapped in derivedStateOf and remembered per transition, so
            // readers update only when the derived value actually changes.
            alphaTarget = androidx.compose.runtime.derivedStateOf<Any?>({ transition.targetState })
            composer.updateRememberedValue(alphaTarget)
        }
        val alphaTargetVisible = (alphaTarget as State<*>).value as Boolean
        composer.startReplaceGroup(1005806602)
        val alphaTo: Float = if (alphaTargetVisible) 0.0F else 1.0F
        composer.endReplaceGroup()
        val alphaSegmentChanged = composer.changed(transition)
        var alphaSegment = composer.rememberedValue()
        if (alphaSegmentChanged || alphaSegment === empty) {
            alphaSegment = androidx.compose.runtime.derivedStateOf<Any?>({ transition.segment })
            composer.updateRememberedValue(alphaSegment)
        }
        // Reading the segment keeps the animation spec in sync with the transition.
        val alphaSegmentValue = (alphaSegment as State<*>).value as androidx.compose.animation.core.Transition.Segment<*>
        composer.startReplaceGroup(-1335502811)
        val easing = androidx.compose.animation.core.FastOutLinearInEasing
        val alphaSpec = androidx.compose.animation.core.tween<Float>(320, 0, easing)
        composer.endReplaceGroup()
        val alphaAnimation = compose.TransitionKt.createTransitionAnimation(transition, alphaFrom, alphaTo, alphaSpec, floatConverter, "FloatAnimation", composer, 196608)

        var offsetCurrent: Any?
        if (!transition.isSeeking) {
            composer.startReplaceGroup(1666573488)
            val transitionChanged = composer.changed(transition)
            offsetCurrent = composer.rememberedValue()
            if (transitionChanged || offsetCurrent === empty) {
                val snapshot = Snapshot.currentThreadSnapshot
                val readObserver: ((Any) -> Unit)? = if (snapshot != null) snapshot.readObserver else null
                val previous = Snapshot.makeCurrentNonObservable(snapshot)
                try {
                    offsetCurrent = transition.currentState
                } finally {
                    Snapshot.restoreNonObservable(snapshot, previous, readObserver)
                }
                composer.updateRememberedValue(offsetCurrent)
            }
            composer.endReplaceGroup()
        } else {
            offsetCurrent = run { composer.startReplaceGroup(1666827533); composer.endReplaceGroup(); transition.currentState }
        }
        // The offset maps true to -0.5 and false to 0. The animated value goes to OffsetLayout on
        // the primary page's layout modifier.
        val offsetCurrentVisible = offsetCurrent as Boolean
        composer.startReplaceGroup(-740431881)
        val offsetFrom: Float = if (offsetCurrentVisible) -0.5F else 0.0F
        composer.endReplaceGroup()
        val offsetTargetChanged = composer.changed(transition)
        var offsetTarget = composer.rememberedValue()
        if (offsetTargetChanged || offsetTarget === empty) {
            offsetTarget = androidx.compose.runtime.derivedStateOf<Any?>({ transition.targetState })
            composer.updateRememberedValue(offsetTarget)
        }
        val offsetTargetVisible = (offsetTarget as State<*>).value as Boolean
        composer.startReplaceGroup(-740431881)
        val offsetTo: Float = if (offsetTargetVisible) -0.5F else noOffset
        composer.endReplaceGroup()
        val offsetSegmentChanged = composer.changed(transition)
        var offsetSegment = composer.rememberedValue()
        if (offsetSegmentChanged || offsetSegment === empty) {
            offsetSegment = androidx.compose.runtime.derivedStateOf<Any?>({ transition.segment })
            composer.updateRememberedValue(offsetSegment)
        }
        val offsetSegmentValue = (offsetSegment as State<*>).value as androidx.compose.animation.core.Transition.Segment<*>
        composer.startReplaceGroup(1252844092)
        val offsetSpec = androidx.compose.animation.core.tween<Float>(320, 0, easing)
        composer.endReplaceGroup()
        val offsetAnimation = compose.TransitionKt.createTransitionAnimation(transition, offsetFrom, offsetTo, offsetSpec, floatConverter, "FloatAnimation", composer, 196608)

        val dpConverter = Dp.VectorConverter
        var cornerCurrent: Any?
        if (!transition.isSeeking) {
            composer.startReplaceGroup(1666573488)
            val transitionChanged = composer.changed(transition)
            cornerCurrent = composer.rememberedValue()
            if (transitionChanged || cornerCurrent === empty) {
                val snapshot = Snapshot.currentThreadSnapshot
                val readObserver: ((Any) -> Unit)? = if (snapshot != null) snapshot.readObserver else null
                val previous = Snapshot.makeCurrentNonObservable(snapshot)
                try {
                    cornerCurrent = transition.currentState
                } finally {
                    Snapshot.restoreNonObservable(snapshot, previous, readObserver)
                }
                composer.updateRememberedValue(cornerCurrent)
            }
            composer.endReplaceGroup()
        } else {
            cornerCurrent = run { composer.startReplaceGroup(1666827533); composer.endReplaceGroup(); transition.currentState }
        }
        val cornerCurrentVisible = cornerCurrent as Boolean
        composer.startReplaceGroup(-2021972235)
        // The corner radius is 0 when the state is true and 40 otherwise. Both values go through
        // Dp before animating.
        val cornerFromRadius = if (cornerCurrentVisible) 0f else 40f
        composer.endReplaceGroup()
        val cornerFrom = Dp(cornerFromRadius)
        val cornerTargetChanged = composer.changed(transition)
        var cornerTarget = composer.rememberedValue()
        if (cornerTargetChanged || cornerTarget === empty) {
            cornerTarget = androidx.compose.runtime.derivedStateOf<Any?>({ transition.targetState })
            composer.updateRememberedValue(cornerTarget)
        }
        val cornerTargetVisible = (cornerTarget as State<*>).value as Boolean
        composer.startReplaceGroup(-2021972235)
        val cornerToRadius = if (cornerTargetVisible) 0f else 40f
        composer.endReplaceGroup()
        val cornerTo = Dp(cornerToRadius)
        val cornerSegmentChanged = composer.changed(transition)
        var cornerSegment = composer.rememberedValue()
        if (cornerSegmentChanged || cornerSegment === empty) {
            cornerSegment = androidx.compose.runtime.derivedStateOf<Any?>({ transition.segment })
            composer.updateRememberedValue(cornerSegment)
        }
        val cornerSegmentValue = (cornerSegment as State<*>).value as androidx.compose.animation.core.Transition.Segment<*>
        composer.startReplaceGroup(119693858)
        val cornerSpec = androidx.compose.animation.core.tween<Dp>(320, 0, easing)
        composer.endReplaceGroup()
        val cornerAnimation = compose.TransitionKt.createTransitionAnimation(transition, cornerFrom, cornerTo, cornerSpec, dpConverter, "DpAnimation", composer, 196608)
        // Only the two start-side corners take the animated radius. For example, when visible
        // turns true they shrink from 40 dp to 0 dp.
        val cornerShape = RoundedCornerShape(
            topStart = (cornerAnimation.value as Dp),
            bottomStart = (cornerAnimation.value as Dp),
            // R8 mask 6: topEnd and bottomEnd keep their 0.dp default.
        )

        // The interaction source is remembered once and given to the secondary layer's click
        // handler.
        val rememberedSource = composer.rememberedValue()
        val interactionSource = (if (rememberedSource === empty) androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) } else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
        // The outer box fills its space. The primary layer and the secondary layer are its two
        // children, with the primary layer first.
        val fill: Modifier = Modifier.fillMaxSize()
        val outerModifier = modifier.then(fill)
        val topStart = Alignment.TopStart
        val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val compositeKey = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val outerNodeModifier = composer.materialize(outerModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(setMeasurePolicy, composer, outerPolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(setLocalMap, composer, localMap)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(setCompositeKey, composer, compositeKey)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(setModifier, composer, outerNodeModifier)
        // The alpha block reads alphaAnimation.value inside graphicsLayer, so alpha changes update
        // the layer without recomposing this function. The block is rebuilt only if a different
        // animation object is returned.
        val alphaInvalid = composer.changed(alphaAnimation)
        var alphaBlock = composer.rememberedValue()
        if (alphaInvalid || alphaBlock === empty) {
            alphaBlock = { layer: androidx.compose.ui.graphics.GraphicsLayerScope -> layer.alpha = alphaAnimation.value }
            composer.updateRememberedValue(alphaBlock)
        }
        val layered = fill.graphicsLayer(alphaBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
        val offsetInvalid = composer.changed(offsetAnimation)
        var offsetBlock = composer.rememberedValue()
        if (offsetInvalid || offsetBlock === empty) {
            offsetBlock = OffsetLayout(offsetAnimation)
            composer.updateRememberedValue(offsetBlock)
        }
        val primaryModifier = layered.layout(offsetBlock as androidx.compose.ui.layout.MeasureScope.(androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult)
        val primaryPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val compositeKey1 = composer.compoundKeyHash.hashCode()
        val localMap1 = composer.currentCompositionLocalMap
        val primaryNodeModifier = composer.materialize(primaryModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(setMeasurePolicy, composer, primaryPolicy)
        compose.Updater.set(setLocalMap, composer, localMap1)
        compose.Updater.set(setCompositeKey, composer, compositeKey1)
        compose.Updater.set(setModifier, composer, primaryNodeModifier)
        // The primary content is composed inside the faded box that carries the offset layout,
        // with 6 as its flags.
        content.invoke(composer, 6)
        composer.endNode()
        // zIndex 1 keeps the secondary layer drawn above the primary box, since both are children
        // of the same outer box.
        val secondaryModifier = fill.then(androidx.compose.ui.ZIndexElement(1.0F))
        var clickBlock = composer.rememberedValue()
        // The click handler does nothing and shows no indication. Taps that land on the secondary
        // layer therefore stop there and do not reach the primary page beneath.
        if (clickBlock === empty) {
            clickBlock = {}
            composer.updateRememberedValue(clickBlock)
        }
        val clickableModifier = secondaryModifier.clickable(interactionSource, null, onClick = clickBlock as () -> Unit)
        val enterSpec = androidx.compose.animation.core.tween<androidx.compose.ui.unit.IntOffset>(320, 0, easing)
        var enterOffset = composer.rememberedValue()
        if (enterOffset === empty) {
            // The offset function returns the full width, so the page enters from one full width
            // to the right. For example, with a width of 1080 px it starts at x = 1080 and slides
            // to 0. The exit uses the same function, so the page leaves the same way.
            enterOffset = { fullWidth: Int -> fullWidth }
            composer.updateRememberedValue(enterOffset)
        }
        val initialOffset = enterOffset as (Int) -> Int
        val intOffsetConverter = androidx.compose.ui.unit.IntOffset.VectorConverter
        val slideIn = { size: androidx.compose.ui.unit.IntSize -> androidx.compose.ui.unit.IntOffset(initialOffset(size.width), 0) }
        val enter = androidx.compose.animation.slideIn(enterSpec, slideIn)
        val exitSpec = androidx.compose.animation.core.tween<androidx.compose.ui.unit.IntOffset>(320, 0, easing)
        var exitOffset = composer.rememberedValue()
        if (exitOffset === empty) {
            exitOffset = { fullWidth: Int -> fullWidth }
            composer.updateRememberedValue(exitOffset)
        }
        val targetOffset = exitOffset as (Int) -> Int
        val slideOut = { size: androidx.compose.ui.unit.IntSize -> androidx.compose.ui.unit.IntOffset(targetOffset(size.width), 0) }
        // The flags carry visible's field, plus constant fields for the other arguments.
        compose.AnimatedVisibilityKt.AnimatedVisibility(
            visible,
            clickableModifier,
            enter,
            androidx.compose.animation.slideOut(exitSpec, slideOut),
            "SecondaryPageVisibility",
            compose.ComposableLambdaKt.rememberComposableLambda(1087252766, true, app.ui.ComposeLambda4(10, cornerShape, shownContent), composer, 54),
            composer,
            visibleBits or 0x36000,
            0,
        )
        // Closes the outer box node that was opened before the primary layer.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The first commit's restart: DispatchLambda2 kind 1.
        @Suppress("UNCHECKED_CAST")
        recomposeScope.updateScope(DispatchLambda2(visible, modifier, resolvedOnHidden, content, secondaryContent, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/**
 * Shows a primary tab row above a horizontal pager, both driven by one remembered pager state. An
 * effect keyed on the current page calls onPageChange's dispatch each time the page changes.
 */
fun TabbedPager(
    tabs: List<*>,
    modifier: Modifier,
    initialPage: Int,
    onPageChange: Function1<Any?, Any?>?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-122241554)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(tabs)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // defaults bit 2 is initialPage, which defaults to 0. Bit 3 is onPageChange, which defaults to
    // a remembered no-op.
    val initialPageDefault = defaults and 4
    var page = initialPage
    if (initialPageDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(initialPage)) 256 else 128)
    }
    val onPageChangeDefault = defaults and 8
    var resolvedOnPageChange = onPageChange
    if (onPageChangeDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onPageChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 16384 else 8192)
    }
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (initialPageDefault != 0) {
            page = 0
        }
        val empty = Composer.Empty
        if (onPageChangeDefault != 0) {
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = { _: Any? -> }
                composer.updateRememberedValue(remembered)
            }
            resolvedOnPageChange = remembered as Function1<Any?, Any?>
        }
        // The start page is clamped to the valid range, with 0 for an empty list. For three tabs,
        // an initial page of 7 becomes 2 and -1 becomes 0.
        val lastIndex = tabs.size - 1
        val startPage = page.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
        // The page-count provider reads tabs.size each time it is called, and it is rebuilt when a
        // different list instance arrives. A list changed in place keeps the same provider but
        // reports its new size.
        val tabsChanged = composer.changedInstance(tabs)
        var rememberedCount = composer.rememberedValue()
        if (tabsChanged || rememberedCount === empty) {
            rememberedCount = { tabs.size }
            composer.updateRememberedValue(rememberedCount)
        }
        val pageCount = rememberedCount as Function0<Any?>
        // rememberPagerState (R8 inlined it here): it remembers the state through the package-private
        // DefaultPagerState's Saver, which only it can reach.
        // The factory is rebuilt when the start page or the count provider changes. It is only
        // handed to rememberSaveable, inside rememberPagerState.
        // Written on every pass, so the state holds the provider for the current tabs list even
        // when the state object is reused.
        // (rememberPagerState sets its pageCountState.)
        val pagerState = compose.PagerStateKt.rememberPagerState(startPage, 0.0F, pageCount as () -> Int, composer)
        val scrollPosition = pagerState
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            rememberedScope = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val startPageKey: Int = startPage
        val tabCount: Int = tabs.size
        // The sync effect captures tabs, the pager state and the start page, and it is rebuilt
        // when any of them changes. It restarts only when the start page or the number of tabs
        // changes.
        val syncInvalid = composer.changedInstance(tabs) or composer.changed(pagerState) or composer.changed(startPage)
        var syncEffect = composer.rememberedValue()
        if (syncInvalid || syncEffect === empty) {
            syncEffect = PageSyncEffect(tabs, pagerState, startPage)
            composer.updateRememberedValue(syncEffect)
        }
        compose.EffectsKt.LaunchedEffect(startPageKey, tabCount, syncEffect as suspend (Any?) -> Unit, composer)
        // currentPage is read here as the effect's key, so each page change restarts the notify
        // effect. Its block is rebuilt when onPageChange reads Different (2048) or the pager state
        // changes.
        val currentPage: Int = scrollPosition.currentPage
        val notifyInvalid = ((dirty and 0x1c00) == 2048) or composer.changed(pagerState)
        var notifyEffect = composer.rememberedValue()
        if (notifyInvalid || notifyEffect === empty) {
            notifyEffect = app.ui.SuspendDispatchLambda(resolvedOnPageChange, pagerState, null, 11)
            composer.updateRememberedValue(notifyEffect)
        }
        compose.EffectsKt.LaunchedEffect(notifyEffect as suspend (Any?) -> Unit, composer, currentPage)
        val fill = Modifier.fillMaxSize()
        val columnModifier = modifier.then(fill)
        // The column stacks the tab row above the pager, and the pager takes fillMaxSize.
        val columnPolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKey = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnNodeModifier = composer.materialize(columnModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
        compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
        compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, compositeKey)
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
        compose.Updater.set(ComposeUiNode.SetModifier, composer, columnNodeModifier)
        // The tab row's selected index is the pager's current page, read again at this point.
        compose.TabRowKt.PrimaryTabRow(
            scrollPosition.currentPage, null, 0L, 0L, null, null,
            compose.ComposableLambdaKt.rememberComposableLambda(1941697218, true, app.ui.ComposeLambda3(tabs, pagerState, coroutineScope, 25), composer, 54),
            composer,
            1572864,
            62,
        )
        compose.PagerKt.HorizontalPager(
            pagerState, fill, null, null, 0.0F, null, null, null, null, null,
            compose.ComposableLambdaKt.rememberComposableLambda(1011495575, true, PageContent(content, 1), composer, 54),
            composer,
            100663344,
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The restart passes page, but the body resets it to 0 whenever the initialPage default
        // bit is set. A defaulted start page therefore stays 0 across restarts.
        recomposeScope.updateScope { c: Composer, _: Int -> TabbedPager(tabs, modifier, page, resolvedOnPageChange, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * [TooltipIconButton] under the name app.editor.DragIndicatorLambda gives it (kind 1: the tree row's
 * drag handle, Filled.DragIndicator with no text, no tooltip and a click that does nothing): the same
 * eleven values, Composer and three ints; a missing text is an empty label.
 */
@JvmName("ActionChip") // Dp? would mangle the JVM name, as for TooltipIconButton
fun ActionChip(
    icon: ImageVector, text: String?, onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, tint: Long, tooltip: String?,
    tooltipPosition: Int, iconSize: Dp?, iconModifier: Modifier?, trailing: Function2<Any?, Any?, Any?>?, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) = TooltipIconButton(
    icon, text ?: "", onClick, modifier, enabled, tint, tooltip, tooltipPosition, iconSize, iconModifier, trailing,
    composer, changed, changed1, default,
)

