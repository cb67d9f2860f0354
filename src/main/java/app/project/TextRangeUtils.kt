package app.project

/** ActionThunk kind 14: two texts compared (the text field value's text). */
object TextRangeUtils {
    fun equal(first: String, second: String): Boolean = first == second
}
