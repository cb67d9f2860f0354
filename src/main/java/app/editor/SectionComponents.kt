package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.i18n.StringResources

/**
 * The project settings form's sections (app.editor.ContentLambda kind 0, called with its composer
 * wrapper runtime.Composer): a section's title and the canvas section's settings.
 */
object SectionComponents {
    /**
     * A section's title (项目, 画布) above its fields. GUESS: it is EditorScreens' PageTitleText (the
     * primary, semibold small title with its space below).
     */
    @JvmStatic
    fun sectionHeader(title: String, modifier: ui.Modifier?, composer: runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { PageTitleText(StringResources.localized(title), modifier?.real ?: Modifier) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }

    /**
     * The canvas section (画布): the size picker and the background, EditorScreens'
     * CanvasSettingsSection with the form's callbacks (size as width and height, background).
     */
    @JvmStatic
    fun canvasSettings(
        width: Int,
        height: Int,
        background: String,
        onSizeChange: app.functions.Function2,
        onBackgroundChange: app.functions.Function1,
        composer: runtime.Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            CanvasSettingsSection(width, height, background, { w, h -> onSizeChange.invoke(w, h) }, { onBackgroundChange.invoke(it) })
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}

/**
 * A project field's edit (ContentLambda kind 0) in the form's Function1 type: the first commit's
 * FieldChangeCallback (mode 0 the name with the kept description, 1 the description with the kept
 * name), handed the form's project callback as (name, description).
 */
class TextChangeLambda(onProjectChange: app.functions.Function2, other: String, kind: Int) : app.functions.Function1 {
    @Suppress("UNCHECKED_CAST")
    private val edit = FieldChangeCallback(onProjectChange as (String, String) -> Unit, other, kind)

    override fun invoke(obj: Any?): Any? = edit(obj as String)
}

/**
 * 项目信息's content: the first commit's project form (ContentLambda kind 0: 项目 with the title and
 * description fields, 画布 with the canvas settings), drawn with this composition's composer.
 */
@Composable
fun ProjectInfoContent(
    title: String,
    subtitle: String,
    width: Int,
    height: Int,
    background: String,
    onInfoChange: (String, String) -> Unit,
    onSizeChange: (Int, Int) -> Unit,
    onBackgroundChange: (String) -> Unit,
) {
    val onProject = object : app.functions.Function2 {
        override fun invoke(obj: Any?, obj2: Any?): Any? = onInfoChange(obj as String, obj2 as String)
    }
    val onSize = object : app.functions.Function2 {
        override fun invoke(obj: Any?, obj2: Any?): Any? = onSizeChange(obj as Int, obj2 as Int)
    }
    val onBackground = object : app.functions.Function1 {
        override fun invoke(obj: Any?): Any? = onBackgroundChange(obj as String)
    }
    ContentLambda(title, onProject, subtitle, width, height, background, onSize, onBackground)
        .invoke(runtime.Composer(currentComposer), 0)
}
