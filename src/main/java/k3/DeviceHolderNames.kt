package k3

/** R8's merged collection helpers (k3.t_2): K = listOf(element). */
object t_2 {
    fun <T> K(element: T): List<T> = listOf(element)
}
