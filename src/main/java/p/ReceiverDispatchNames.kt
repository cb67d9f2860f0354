package p

import app.ui.ReceiverDispatchKinds

/**
 * ReceiverDispatch kind 5's receiver: foundation's FocusableNode, kind 5 its bound reference
 * `FocusableNode::requestFocus` (applySemantics' requestFocus action), x its private
 * focusTargetNode; the class is internal to foundation.
 */
abstract class l0_2 private constructor() {
    val x: Any? get() = ReceiverDispatchKinds.notWritten(5, "foundation's internal FocusableNode.focusTargetNode (FocusableNode::requestFocus)")
}
