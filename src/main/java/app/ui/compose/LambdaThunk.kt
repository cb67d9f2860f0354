package app.ui.compose

/** Lambda thunk. */
class LambdaThunk(val kind: Int, val args: List<Any?>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 needs at least three args, and the third must be an Int or the cast throws.
        0 -> args[2] as Int
        // Kinds 1 and 2 are okhttp Handshake's private identity lambdas (get$lambda$0,
        // handshake$lambda$2): they return the certificate list as given.
        1 -> args as List<Any>
        2 -> args as List<Any>
        else -> args.size
    }
}
