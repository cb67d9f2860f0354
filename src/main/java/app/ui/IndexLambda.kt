package app.ui

/**
 * A lazy list's content type by index (DispatchLambda kind 14, 我的发布): kind 7 gives every item
 * the same type, null, as `items` does without a contentType.
 */
class IndexLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        7 -> {
            items[index]
            null
        }
        else -> throw IllegalStateException("IndexLambda kind $kind is not written")
    }
}
