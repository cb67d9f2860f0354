package app.errors

/** androidx.collection's internal throwIndexOutOfBoundsException (MutableLongList.addAll's index check). */
object Preconditions {
    fun fail(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
