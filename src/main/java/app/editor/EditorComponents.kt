@file:Suppress("UNCHECKED_CAST")

package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

/**
 * The template editor's shared composables, in compiled form (arguments, then composer, changed
 * and, where a parameter has a default, the default bits): each runs its body with the caller's
 * composer. Only the members the compiling callers use are here; callers: app.ui.ComposeLambda3
 * kind 21 (the user-font draft dialog's body).
 */
object EditorComponents {
    /**
     * A section heading inside an editor dialog: [text] (localized) in the theme's titleSmall, in
     * the primary colour (GUESS: style and colour). Default bit 1: modifier.
     */
    @JvmStatic
    fun sectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val usedModifier = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            Text(
                StringResources.localized(text),
                modifier = usedModifier,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The font draft's mode choice: one chip per FontMode, the current [mode] selected; a click
     * hands the chip's mode to [onChange] (StyleChangeHandler kind 2, which reshapes the file list).
     */
    @JvmStatic
    fun fontModeSelector(mode: FontMode, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in FontMode.entries) {
                    FilterChip(
                        selected = option == mode,
                        onClick = { onChange.invoke(option) },
                        label = { Text(StringResources.localized(fontModeLabel(option))) },
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The label of a font mode (GUESS: the code holds no label for either; FontMode's comment:
     * Fixed is one file at one size, Scalable scales to any size).
     */
    private fun fontModeLabel(mode: FontMode): String = when (mode) {
        FontMode.Fixed -> "\u56fa\u5b9a\u5c3a\u5bf8"
        FontMode.Scalable -> "\u53ef\u7f29\u653e"
    }

    /**
     * A font file chooser: the 选择字体文件 button (ButtonContentLambda row 9) running [onPick],
     * with the chosen file's name under it once there is one (an empty name shows nothing).
     */
    @JvmStatic
    fun fontFilePicker(fileName: String, onPick: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FontFilePickerContent(fileName, onPick) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * One file of a per-size font draft: its number (index + 1) with a delete button when
     * [removable], the file chooser, and the alias and size fields. Alias edits go to
     * [onAliasChange] (StyleAliasUpdater kind 0); the size field hands only a text that parses as
     * an Int to [onSizeChange] (StyleAliasUpdater kind 1, which floors it at 1).
     */
    @JvmStatic
    fun fontFileRow(
        index: Int,
        file: TemplateEditorUserFontFileDraft,
        removable: Boolean,
        onAliasChange: Function1<Any?, Any?>,
        onSizeChange: Function1<Any?, Any?>,
        onPick: Function0<Any?>,
        onRemove: Function0<Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            OutlinedCard(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // GUESS: the heading text; the code holds none for a file row.
                        Text(
                            StringResources.localized("\u5b57\u4f53\u6587\u4ef6 %d", arrayOf(index + 1)),
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.titleSmall,
                        )
                        if (removable) {
                            IconButton(onClick = { onRemove.invoke() }) {
                                Icon(Icons.Filled.Delete, contentDescription = null)
                            }
                        }
                    }
                    FontFilePickerContent(file.fileName, onPick)
                    OutlinedTextField(
                        value = file.alias,
                        onValueChange = { onAliasChange.invoke(it) },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(StringResources.localized("\u522b\u540d")) },
                        singleLine = true,
                    )
                    OutlinedTextField(
                        value = file.size.toString(),
                        onValueChange = { text -> text.toIntOrNull()?.let { onSizeChange.invoke(it) } },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(StringResources.localized("\u5b57\u53f7")) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

@Composable
private fun FontFilePickerContent(fileName: String, onPick: Function0<Any?>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        OutlinedButton(onClick = { onPick.invoke() }, modifier = Modifier.fillMaxWidth()) {
            ButtonContentLambda(9)()
        }
        if (fileName.isNotEmpty()) {
            Text(
                fileName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
