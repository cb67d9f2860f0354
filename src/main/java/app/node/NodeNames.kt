package app.node

/**
 * The node LambdaSwitch case 5 visits (a library node that is also an app.ui.util.ParentNode;
 * the first commit's drag-and-drop copy app/ui/drag/DragHandler.kt, out, builds one as its root).
 * No file reads a member of it.
 */
interface HttpRequest

/** The node helpers LambdaSwitch calls. */
object LayoutNodeUtils {
    /**
     * Invalidates a node after LambdaSwitch case 5 disables it; the library step it stands for is
     * in no file (nothing builds case 5).
     */
    fun invalidate(@Suppress("UNUSED_PARAMETER") node: Any?) {
        throw IllegalStateException("not written: LayoutNodeUtils.invalidate (a library node's invalidation)")
    }
}
