// ComposeUiNode, materialize and maybeCachedBoxMeasurePolicy are internal or @PublishedApi.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation2

import app.action.PlacementBlock
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.feed.SizeFilterAll as DefaultCategory
import app.feed.TemplateCommunityUiState as SettingsState
import compose.Color as x_2
import androidx.compose.runtime.State as a3_2
import androidx.compose.runtime.Composer as n0_2
import compose.Updater as t_2
import androidx.compose.ui.layout.Placeable as e1_2
import androidx.compose.ui.layout.Measurable as o0_2
import androidx.compose.ui.layout.MeasureScope as r0_2
import compose.SizeKt as y1_2
import compose.TextKt as bd
import compose.IconKt as e5_2

/**
 * Behaves as one of three functions chosen by kind, all taking untyped arguments. Kind 0 is a
 * layout measure block over (MeasureScope, Measurable, Constraints). Kind 1 and every other kind
 * are composable bodies that ignore p0 and take the Composer in p1 and the changed flags in p2.
 * fraction means something different for each: a Dp amount for kind 0, the first argument of
 * x_2.copy for kind 1, and the box height for the rest.
 */
internal class ContentLambda(
    private val fraction: Float,
    private val kind: Int,
    private val payload: Any,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each cast is unchecked against the kind, so arguments of the wrong type fail with
     * ClassCastException. Kind 0 returns the layout result and the others return Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val ds = payload as a3_2<*>
                val scope = p0 as r0_2
                val measurable = p1 as o0_2
                val constraints = p2 as Constraints
                // payload must hold a Dp, and its raw float is added to fraction below.
                val extra = (ds.value as Dp).value
                // 子项高度固定为 fraction 与状态尺寸之和
                val sizePx = with(scope) { Dp(fraction + extra).roundToPx() }
                // Only the height is pinned. The width bounds come from the parent constraints
                // unchanged, so the child picks its own width within them.
                val child: e1_2 = measurable.measure(constraints.copy(minHeight = sizePx, maxHeight = sizePx))
                val w = child.width
                // The reported size is the child's measured width by sizePx, with no alignment
                // lines, and PlacementBlock receives the child to place.
                return scope.layout(w, sizePx, emptyMap(), PlacementBlock(child, 1))
            }
            1 -> {
                val icon = payload as androidx.compose.ui.graphics.vector.ImageVector
                val cp = p1 as n0_2
                val changedParam = p2 as Int
                // When shouldExecute returns false, skipToGroupEnd keeps what the previous
                // composition emitted for this group instead of drawing the icon again.
                if (cp.shouldExecute((changedParam and 17) != 16, changedParam and 1)) {
                    // Color.value is a ULong, and toLong keeps the same bits, so x_2.copy receives
                    // the packed color.
                    val baseColor = compose.MaterialTheme.getColorScheme(cp).onSurfaceVariant.value.toLong()
                    // The theme color is combined with fraction by x_2.copy before it is used as the
                    // icon tint.
                    val tintColor = x_2.copy(fraction, baseColor)
                    // The icon gets no content description and a size of 24 through y1_2.size.
                    e5_2.Icon(icon, null, y1_2.size(Modifier, 24f), tintColor, cp, 432, 0)
                } else {
                    cp.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val ds = payload as SettingsState
                val cp2 = p1 as n0_2
                val changedParam2 = p2 as Int
                if (cp2.shouldExecute((changedParam2 and 17) != 16, changedParam2 and 1)) {
                    val modifierCompanion = Modifier
                    // 外层容器：整宽、固定高度
                    val boxModifier = y1_2.height(modifierCompanion.fillMaxWidth(1.0f), fraction)
                    // The box centers its content and does not pass its minimum constraints on to
                    // its children.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash, composition locals and materialized modifier are read from the
                    // composer before the node is opened, then written onto it through the
                    // ComposeUiNode setters below.
                    val boxHash = cp2.compoundKeyHash.hashCode()
                    val boxLocals = cp2.currentCompositionLocalMap
                    val boxMaterialized = cp2.materialize(boxModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Each startReusableNode opens a node that is created while inserting and reused
                    // otherwise. It is matched by one of the two endNode calls at the end, so opens and closes
                    // must stay paired.
                    cp2.startReusableNode()
                    // While inserting, a new node is built with ComposeUiNode.Constructor.
                    // Otherwise the node already at this position is reused through useNode.
                    if (cp2.inserting) {
                        cp2.createNode(nodeConstructor)
                    } else {
                        cp2.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    t_2.set(setMeasurePolicy, cp2, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    t_2.set(setLocals, cp2, boxLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    t_2.set(setHash, cp2, boxHash)
                    val setHashIfNeeded = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    t_2.reconcile(setHashIfNeeded, cp2)
                    val setModifier = ComposeUiNode.SetModifier
                    t_2.set(setModifier, cp2, boxMaterialized)
                    // 内层纵向排列：间距 8
                    val columnPolicy = compose.ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(8f), Alignment.CenterHorizontally, cp2, 54)
                    val columnHash = cp2.compoundKeyHash.hashCode()
                    val columnLocals = cp2.currentCompositionLocalMap
                    // The column gets the bare Modifier, so it has no size modifier of its own.
                    val columnMaterialized = cp2.materialize(modifierCompanion)
                    cp2.startReusableNode()
                    if (cp2.inserting) {
                        cp2.createNode(nodeConstructor)
                    } else {
                        cp2.useNode()
                    }
                    t_2.set(setMeasurePolicy, cp2, columnPolicy)
                    t_2.set(setLocals, cp2, columnLocals)
                    t_2.set(setHash, cp2, columnHash); t_2.reconcile(setHashIfNeeded, cp2)
                    t_2.set(setModifier, cp2, columnMaterialized)
                    // The placeholder icon is 90 in size and tinted with the theme's
                    // outlineVariant color.
                    val emptyIcon = Icons.Outlined.Inbox
                    val iconModifier = y1_2.size(modifierCompanion, 90f)
                    val theme = compose.MaterialTheme.getColorScheme(cp2)
                    e5_2.Icon(emptyIcon, null, iconModifier, theme.outlineVariant.value.toLong(), cp2, 432, 0)
                    // The first message ("community has no templates yet") shows only when nothing
                    // filters the list: the search is blank (empty or spaces only), no tag is set
                    // and the size filter equals DefaultCategory. Setting any one of these
                    // switches to the second message ("no matching templates found").
                    val emptyMsg = if (ds.searchQuery.isBlank() && ds.selectedTag == null &&
                        ds.selectedSizeFilter == DefaultCategory) "社区暂无模板" else "未找到匹配的模板"
                    val ext = compose.MaterialTheme.getTypography(cp2).bodyLarge
                    bd.Text(emptyMsg, null, theme.onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ext, cp2, 0, 0, 131066)
                    // The first endNode closes the column and the second closes the box, the
                    // reverse of the order they were opened.
                    cp2.endNode()
                    cp2.endNode()
                } else {
                    cp2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
