package app.geometry

import androidx.compose.ui.unit.IntOffset

/** ActionThunk kind 19's result: the packed position boxed as ui-unit's IntOffset. */
fun CollectionsForCollections(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
