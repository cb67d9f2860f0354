package app.ui

/**
 * A lazy list's key by index (DispatchLambda kind 14, 我的发布): kind 15 hands the item at the
 * index to [keyOf].
 */
class IndexMapLambda(private val kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        15 -> keyOf(items[index])
        else -> throw IllegalStateException("IndexMapLambda kind $kind is not written")
    }
}
