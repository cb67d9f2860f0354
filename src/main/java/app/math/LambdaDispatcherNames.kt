package app.math

import app.action.LambdaDispatcherKinds

/** LambdaDispatcher kind 5: a float helper R8 merged from the border's library (four floats to one; which one is not shown). */
object FloatMath {
    fun combine(
        @Suppress("UNUSED_PARAMETER") first: Float,
        @Suppress("UNUSED_PARAMETER") second: Float,
        @Suppress("UNUSED_PARAMETER") third: Float,
        @Suppress("UNUSED_PARAMETER") fourth: Float,
    ): Float = LambdaDispatcherKinds.notWritten(5, "a library's float helper (not identified)")
}
