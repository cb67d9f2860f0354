package s2

/** ReceiverDispatch kind 7: compose ui's internal error helper (throwIllegalStateException). */
object a_2 {
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
