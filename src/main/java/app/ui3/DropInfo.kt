/*
 * Value holding one item's key, path, parent, index, child count, type, depth and open flag.
 */
package app.ui3

data class DropInfo(
    val itemKey: Any,
    val path: String,
    val parent: String,
    val dataIdx: Int,
    val childCount: Int,
    val type: String,
    val depth: Int,
    val open: Boolean,
)
