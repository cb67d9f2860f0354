package x

/** InlineClassHelperKt (x.a_2): a = throwIllegalArgumentException. */
object a_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
