package app.ui3

/** One drop target. */
data class DropRect(
    val left: Int, val top: Int, val width: Int, val height: Int,
    val path: String,
    val parent: String,
    val dataIdx: Int,
    val childCount: Int,
    val kind: TargetKind,
    val depth: Int,
    val rootBg: Boolean,
)
