package app.ui7

/** A tree item's bounds in pixels (app.ui3.ProjectTabLayout.layoutDrag's head and body). */
data class MorphItemBounds(val left: Int, val top: Int, val width: Int, val height: Int)
