package v

/** foundation's throwIllegalArgumentException (v.b_2.a). */
object b_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
