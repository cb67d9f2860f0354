package okio.internal

/**
 * Small one-argument lambdas of the app that R8 merged into this class; kind picks the body. Kind
 * 13: a slide's offset, the full size (GUESS from its use, as app/editor/ListRenderLambda.kt reads
 * it: the scan list's scroll-to-top button slides in from below by its own height and out the same way).
 */
class b_2(private val kind: Int) : (Int) -> Int {
    override fun invoke(size: Int): Int = when (kind) {
        13 -> size
        else -> throw IllegalStateException("okio.internal.b_2 kind $kind is not written")
    }
}
