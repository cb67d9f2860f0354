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
import androidx.compose.material3.Slider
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
 * kind 21 (the user-font draft dialog's body), app.ui.ModeDispatcher kind 1 (SaveFontButton) and
 * app.ui.SectionContent kind 2 (AdjustmentSliders), both those functions' recompose lambdas,
 * app.editor.FontPropertyUpdater (formatFloatValue).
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

    /**
     * A selectable option of the editor (ModeDispatcher kind 1 re-runs it; its siblings there are
     * FilterOptionItem, ScreenSizeChip and accountCard, all (text, selected, onClick)): a filter
     * chip labelled [text], selected when [selected] (GUESS: the chip form, as its siblings').
     */
    @JvmStatic
    fun SaveFontButton(text: String, selected: Boolean, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            FilterChip(selected = selected, onClick = { onClick.invoke() }, label = { Text(text) })
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The image element's adjustments (SectionContent kind 2 re-runs it): one slider per tuning
     * value with the ranges ProjectEditorViewModel clamps them to (亮度 -100..100, 对比度 and
     * 饱和度 0..200, 阈值 0..255, 扩散 0..100), then the 左转90° / 右转90° buttons. The six
     * callbacks are taken in ImageElement's field order (brightness, contrast, saturation,
     * threshold, diffusion, rotationDegrees: GUESS, the caller names none); a rotation hands the
     * new angle in 0..359.
     */
    @JvmStatic
    fun AdjustmentSliders(
        element: ImageElement,
        onBrightness: Function1<Any?, Any?>,
        onContrast: Function1<Any?, Any?>,
        onSaturation: Function1<Any?, Any?>,
        onThreshold: Function1<Any?, Any?>,
        onDiffusion: Function1<Any?, Any?>,
        onRotation: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AdjustmentSlider("\u4eae\u5ea6", element.brightness, -100f..100f) { onBrightness.invoke(it) }
                AdjustmentSlider("\u5bf9\u6bd4\u5ea6", element.contrast, 0f..200f) { onContrast.invoke(it) }
                AdjustmentSlider("\u9971\u548c\u5ea6", element.saturation, 0f..200f) { onSaturation.invoke(it) }
                AdjustmentSlider("\u9608\u503c", element.threshold.toFloat(), 0f..255f) { onThreshold.invoke(it.toInt()) }
                AdjustmentSlider("\u6269\u6563", element.diffusion, 0f..100f) { onDiffusion.invoke(it) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { onRotation.invoke((element.rotationDegrees + 270) % 360) }) {
                        ButtonContentLambda(11)()
                    }
                    OutlinedButton(onClick = { onRotation.invoke((element.rotationDegrees + 90) % 360) }) {
                        ButtonContentLambda(12)()
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** A float as a JSON number for an element patch (FontPropertyUpdater kinds 4 and 5). */
    @JvmStatic
    fun formatFloatValue(value: Float): String = value.toString()

    /**
     * The box of the element at [path] under [root] (ResizeHandler's width and height fields): its
     * place in its group, as resizeElement takes it, and its size; null when no element is there.
     */
    @JvmStatic
    fun resolveElementRect(path: String, root: TemplateEditorElementItem): AbsoluteRect? {
        val element = elementFrames(path, root).lastOrNull()?.item ?: return null
        if (element.path.normalizePath() != path.normalizePath()) return null
        return AbsoluteRect(element.x, element.y, element.width, element.height)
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

/** One tuning row: the label and its value, then the slider. */
@Composable
private fun AdjustmentSlider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) {
    Column {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text(StringResources.localized(label), style = MaterialTheme.typography.bodyMedium)
            Text(value.toInt().toString(), style = MaterialTheme.typography.bodyMedium)
        }
        Slider(value = value, onValueChange = onChange, valueRange = range)
    }
}
