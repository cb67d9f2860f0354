/*
 * Lazily yields each direct child of the wrapped DOM node in document order. Elements are wrapped
 * as XmlElementWrapper, and every other node is wrapped in ProfileBridge with 0.
 */
package dom

import app.profile.ProfileBridge
import app.profile.XmlElementWrapper
import org.w3c.dom.Element
import org.w3c.dom.Node

internal suspend fun SequenceScope<Any>.walkChildNodes(that: XmlElementWrapper) {
    // If target is not a Node, this cast throws before anything is yielded.
    val node = that.target as Node
    val nodeList = node.childNodes
    for (index in 0 until nodeList.length) {
        val nextNode = nodeList.item(index)
        yield(
            if (nextNode is Element)
                XmlElementWrapper(nextNode)
            else ProfileBridge(0, nextNode)
        )
    }
}
