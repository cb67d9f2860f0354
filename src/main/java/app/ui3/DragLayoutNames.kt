package app.ui3

/** DragLayout (TextStateCollector's, DragIndicatorLambda's) is ProjectTabLayout. */
typealias DragLayout = ProjectTabLayout
