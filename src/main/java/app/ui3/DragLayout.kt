/*
 * Holds layout constants for the project tab's element tree, plus helpers for slash-separated
 * paths and drag placement. collectItems flattens an item tree, descending only into groups that
 * pathMatches accepts, and pathMatches compares segments produced by splitPath. layoutDrag turns a
 * drag state and optional head and body bounds into FloatMetrics for the dragged item.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.editor.TemplateEditorElementDragState
import app.editor.TemplateEditorElementItem
import app.ui7.MorphItemBounds
import kotlin.math.roundToInt

object ProjectTabLayout {
    val bottomNavReservePx = 48.dp

    /**
     * The size of a tree row's menu and handle boxes, in dp (the callers' DragLayout.iconSize:
     * DragLayout is this object; 36 dp, the row's height, GUESS).
     */
    @JvmField
    val iconSize: Float = 36f

    val childListHorizontalOverscan = 60.dp
    val morphChildHeightStagger = 6.dp
    val packRowHeight = 36.dp
    val dragPadding = 16.dp - morphChildHeightStagger
    val rowEdgePadding = morphChildHeightStagger
    val headOpaqueRadius = 76.dp
    val borderAccentRed = Color(0xFFE53935).copy(alpha = 0.22f)
    val borderAccentBlue = Color(0xFF1E88E5).copy(alpha = 0.18f)
    val borderAccentUnmatched = Color(0xFFFFB300).copy(alpha = 0.24f)
    val borderOverlay = Color(0xFF43A047).copy(alpha = 0.08f)

    fun collectItems(
        out: ArrayList<TemplateEditorElementItem>,
        parentPath: String,
        items: List<TemplateEditorElementItem>,
    ) {
        for (item in items) {
            out.add(item)
            val type = item.type
            val children = item.children
            // Every item is added, but only non-empty groups whose path is a leading prefix of
            // parentPath are expanded. For parentPath "a/b/c", group "a/b" is expanded while "a/x"
            // and "a/b/c/d" are not.
            if (type == "group" && children.isNotEmpty() && pathMatches(item.path, parentPath)) {
                collectItems(out, parentPath, children.toList())
            }
        }
    }

    /**
     * Size falls back from head bounds, to body bounds, to the drag state's rounded size, and each
     * side is clamped to at least 1 px.
     */
    fun layoutDrag(
        drag: TemplateEditorElementDragState,
        head: MorphItemBounds?,
        body: MorphItemBounds?
    ): FloatMetrics {
        val caretRelY = drag.dragIconCenterInItemYPx
        var ix = drag.dragIconCenterInItemXPx
        val cx = drag.draggedClickableWidthPx
        var hw = head?.width ?: body?.width ?: drag.draggedItemWidthPx.roundToInt()
        if (hw < 1) hw = 1
        var hh = head?.height ?: body?.height ?: drag.draggedItemHeightPx.roundToInt()
        if (hh < 1) hh = 1
        var iy = caretRelY
        // With both bounds, the icon position is rebased to head coordinates and the in-item X is
        // dropped. For example, body width 300, clickable 260, body.left 50, head.left 20 and
        // centre X 12 give 40 + 30 + 12 = 82.
        if (head != null && body != null) {
            ix = (body.width - cx)
            ix += ((body.left - head.left) + drag.dragIconCenterXPx)
            iy = body.top - head.top + drag.dragIconCenterYPx
        } else if (body != null) {
            ix += (body.width - cx)
        }
        return FloatMetrics(
            ix, iy, hw, hh
        )
    }

    /**
     * Trims each '/'-separated part and drops blank ones, so " a//b/ " gives [a, b] and an empty
     * path gives an empty list.
     */
    fun splitPath(
        path: String,
    ): ArrayList<String> {
        val parts: List<CharSequence> = path.split('/').map { x -> x.trim() as CharSequence }
        val isNotCharSequence: ArrayList<String> = ArrayList()
        for (part in parts) {
            val isNot = part.isBlank()
            if (!isNot) {
                isNotCharSequence.add(part.toString())
            }
        }
        return isNotCharSequence
    }

    /**
     * True when groupPath's segments are a leading prefix of sel's segments; an empty groupPath
     * therefore matches any sel.
     */
    fun pathMatches(groupPath: String, sel: String): Boolean {
        val item = splitPath(groupPath)
        val parent = splitPath(sel)
        // A group path with more segments than sel cannot be its prefix, so it fails without
        // comparing.
        if (item.size <= parent.size) {
            for (index in item.indices) {
                if (item[index] != parent[index]) return false
            }
            return true
        }
        return false
    }
}
