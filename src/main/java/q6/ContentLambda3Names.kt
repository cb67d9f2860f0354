package q6

/** ArraysKt.asList (app/ble/connection/ContentLambda3.kt: n_2.Y over the contents of a layout). */
object n_2 {
    fun Y(array: Array<*>): List<Any?> = array.asList()
}
