package a5

/**
 * Small no-argument lambdas of the app that R8 merged into this class; kind picks the body. Kind
 * 14: the click of app.ui.ComposeLambdaCase kind 1's head item, which captures nothing and does
 * nothing (the item is drawn disabled).
 */
class a_2(private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        14 -> Unit
        else -> throw IllegalStateException("a5.a_2 kind $kind is not written")
    }
}
