package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The template editor's composables, called with an explicit composer (compiled form). */
object TemplateEditorKt {
    /** A section showing an integer value; a null value shows nothing. */
    @JvmStatic
    fun integerSection(value: Int?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { if (value != null) Text(value.toString()) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
