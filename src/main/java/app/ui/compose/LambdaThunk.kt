package app.ui.compose

import okhttp3.Handshake

/** Lambda thunk. */
class LambdaThunk(val kind: Int, val args: List<Any?>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 needs at least three args, and the third must be an Int or the cast throws.
        0 -> args[2] as Int
        1 -> Handshake.b(args as List<Any>)
        2 -> Handshake.a(args as List<Any>)
        else -> args.size
    }
}
