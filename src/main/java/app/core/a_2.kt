package app.core

/** R8's merged range helpers (app.core.a_2): n = coerceIn(min, max) of a Float. */
object a_2 {
    fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
