package app.ui.state

/** LifecycleNode's LazyState: foundation's TextContextMenuData, what its derived state holds. */
typealias LazyState = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
