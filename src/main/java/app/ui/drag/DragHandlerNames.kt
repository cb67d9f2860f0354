package app.ui.drag

/**
 * DragHandler's AppContext: the role of compose-ui's internal `DragAndDropManager` that
 * AndroidDragAndDropManager implements (javap ui-android 1.11.1: modifier,
 * isRequestDragAndDropTransferRequired, requestDragAndDropTransfer, registerTargetInterest,
 * isInterestedTarget). The copy overrides none of them and nothing calls one, so the type holds no
 * member.
 */
interface AppContext

/**
 * DragHandler's `HttpRequest(this)`: AndroidDragAndDropManager's modifier element
 * (`AndroidDragAndDropManager$modifier$1`, create = the manager's root node), which the first
 * commit holds as [DragDataWrapper]. The name in app.node is another class (TraversableNode, see
 * app/node/NodeNames.kt); this one is DragHandler's own package.
 */
typealias HttpRequest = DragDataWrapper

/**
 * DragNode's traverse key: the copy's own key, as DragAndDropNode's is the package-private
 * `DragAndDropNode$Companion$DragAndDropTraversableKey` (javap ui-android 1.11.1), so
 * traverseDescendants from a DragNode visits only DragNodes.
 */
object DragTraverseKey
