package app.modifier

import androidx.compose.ui.Modifier

/**
 * DragNode's base: Modifier.Node, whose onDetach DragAndDropNode overrides to forget its target
 * and child (javap ui-android 1.11.1); the copy names that override reset().
 */
abstract class ModifierElementNode : Modifier.Node() {
    open fun reset() {}

    override fun onDetach() = reset()
}
