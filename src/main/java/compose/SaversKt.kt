package compose

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString

/**
 * Adapter for the private savers of ui-text's Savers.kt (androidx.compose.ui.text.SaversKt):
 * AnnotationRangeListSaver and AnnotationRangeSaver are private static fields with no getter,
 * so neither Java nor Kotlin can name them; they are read once by reflection.
 */
object SaversKt {
    private fun field(name: String): Any? =
        Class.forName("androidx.compose.ui.text.SaversKt").getDeclaredField(name).apply { isAccessible = true }.get(null)

    /** SaversKt.AnnotationRangeListSaver (the annotations list of an AnnotatedString). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val AnnotationRangeListSaver: Saver<List<AnnotatedString.Range<*>>, Any> by lazy {
        field("AnnotationRangeListSaver") as Saver<List<AnnotatedString.Range<*>>, Any>
    }

    /** SaversKt.AnnotationRangeSaver (one AnnotatedString.Range). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val AnnotationRangeSaver: Saver<AnnotatedString.Range<*>, Any> by lazy {
        field("AnnotationRangeSaver") as Saver<AnnotatedString.Range<*>, Any>
    }
}
