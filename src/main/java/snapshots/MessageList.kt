package snapshots

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * runtime's SnapshotStateList (`new MessageList()`: app.ui.runtime.SlotHost's slots, as
 * foundation's ContextMenuScope keeps its `composables`), a snapshot-observed list.
 */
class MessageList : MutableList<Any?> by SnapshotStateList()
