package app.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

/** The editor's input pieces, called with an explicit composer (compiled form). */
object InputComponents {
    /**
     * A small panel floating over the canvas (ProjectScreen: at the canvas's bottom end, 12 dp
     * in, holding MapToolbarContent's zoom buttons): [content] on a raised rounded surface.
     * GUESS: the panel's shape and elevation.
     */
    @JvmStatic
    fun floatingPanel(modifier: Modifier, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Surface(modifier, shape = RoundedCornerShape(16.dp), tonalElevation = 3.dp, shadowElevation = 3.dp) {
                @Suppress("UNCHECKED_CAST")
                ((content as Any) as (Composer, Int) -> Unit).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** [floatingPanel] as app.editor.ProjectScreen calls it (the composer wrapper runtime.Composer). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun floatingPanel(modifier: ui.Modifier, content: composable.ActionFunction, composer: runtime.Composer, changed: Int) {
        floatingPanel(modifier.real, content.real as Function2<Composer, Int, Any?>, composer.real, changed)
        composer.sync()
    }

    /**
     * A labelled one-line text field (app.editor.ContentLambda kind 2 is its restart, called with
     * the composer wrapper runtime.Composer): [label] over [value]; done on the keyboard clears the
     * focus through [focusManager] and runs [onDone]. `default` bit 3: modifier. GUESS: its look
     * (an OutlinedTextField) and the done action.
     */
    @JvmStatic
    fun labeledTextField(
        value: String,
        onValueChange: app.functions.Function1,
        focusManager: focus.FocusManager,
        modifier: ui.Modifier?,
        label: String,
        onDone: app.functions.Action,
        composer: runtime.Composer,
        changed: Int,
        default: Int,
    ) {
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value,
                { onValueChange.invoke(it) },
                if (default and 8 != 0 || modifier == null) Modifier else modifier.real,
                label = { Text(StringResources.localized(label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.real.clearFocus()
                    onDone.invoke()
                }),
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}
