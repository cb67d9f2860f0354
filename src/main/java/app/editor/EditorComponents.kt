@file:Suppress("UNCHECKED_CAST")

package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.launch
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
     * The selected element's sections (EditorSection: key, title, content), each in an outlined
     * card drawn by ComposeLambda kind 13 (its title, then the content); restarted by
     * GroupedStepAction kind 0.
     */
    @JvmStatic
    fun SectionList(items: List<*>, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1076262594)
        val body: @Composable () -> Unit = {
            Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (section in items.filterIsInstance<EditorSection>()) {
                    androidx.compose.runtime.key(section.key) {
                        val inner: @Composable () -> Unit = {
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                section.content.invoke(this, androidx.compose.runtime.currentComposer, 0)
                            }
                        }
                        val card = androidx.compose.runtime.internal.rememberComposableLambda(section.key.hashCode(), true, inner)
                        OutlinedCard(Modifier.fillMaxWidth()) {
                            app.ui.ComposeLambda(card, StringResources.localized(section.title), null, 13)
                                .invoke(null, androidx.compose.runtime.currentComposer, 0)
                        }
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(GroupedStepAction(items, modifier, changed, 0) as (Composer, Int) -> Unit)
    }

    /**
     * A section heading inside an editor dialog: [text] (localized) in the theme's titleSmall, in
     * the primary colour (GUESS: style and colour). Default bit 1: modifier.
     */
    @JvmStatic
    fun sectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        SectionTitle(text, modifier, composer, changed, default)

    /** sectionTitle under the name its restart (app.editor.EditorAction mode 0) calls. */
    @JvmStatic
    fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val restart = composer.startRestartGroup(-1163384221)
        val usedModifier = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            Text(
                StringResources.localized(text),
                modifier = usedModifier,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(EditorAction(text, modifier, changed, default) as (Composer, Int) -> Unit)
    }

    /**
     * A whole-number stepper (EditorAction mode 1 is its restart): − [count] +, each button
     * handing the next count to [onChange] (a font file's 字号 in fontFileRow, whose updater floors
     * it at 1). GUESS: the look and the buttons' descriptions 减少 / 增加.
     */
    @JvmStatic
    fun CountStepper(count: Int, onChange: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1907012744)
        val body: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                androidx.compose.material3.OutlinedIconButton(onClick = { onChange.invoke(count - 1) }) {
                    Icon(Icons.Filled.Remove, StringResources.localized("减少"))
                }
                Text(count.toString(), style = MaterialTheme.typography.titleMedium)
                androidx.compose.material3.OutlinedIconButton(onClick = { onChange.invoke(count + 1) }) {
                    Icon(Icons.Filled.Add, StringResources.localized("增加"))
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(EditorAction(count, changed, onChange, modifier) as (Composer, Int) -> Unit)
    }

    /**
     * The font draft's mode choice: the first commit's ComposeLambda4 kind 6, one segment per
     * FontMode in order (任意尺寸, 固定尺寸), the current [mode] selected; a click hands the
     * segment's mode to [onChange] (ActionThunk kind 27 into StyleChangeHandler kind 2, which
     * reshapes the file list).
     */
    @JvmStatic
    fun fontModeSelector(mode: FontMode, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                app.ui.ComposeLambda4(6, mode, onChange).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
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
     * [onAliasChange] (StyleAliasUpdater kind 0); the 字号 stepper (CountStepper) hands the next
     * size to [onSizeChange] (StyleAliasUpdater kind 1, which floors it at 1).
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
                            StringResources.localized("\u5b57\u4f53\u6587\u4ef6 %s", arrayOf(index + 1)),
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
                    // 字号: EditorAction's two modes, SectionTitle and CountStepper.
                    SectionTitle("\u5b57\u53f7", null, androidx.compose.runtime.currentComposer, 0, 2)
                    CountStepper(file.size, onSizeChange, Modifier, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The font draft form's file row in compiled form: draws [fontFileRow] and restarts through
     * DeferredComposable kind 2 (the index in its flags slot, the same arguments in order).
     */
    @JvmStatic
    fun FixedSizeEditor(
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
        val restart = composer.startRestartGroup(-1349416227)
        fontFileRow(index, file, removable, onAliasChange, onSizeChange, onPick, onRemove, restart, changed)
        restart.endRestartGroup()?.updateScope(
            app.ble.ui.DeferredComposable(index, file, removable, onAliasChange, onSizeChange, onPick, onRemove, changed)
                as (Composer, Int) -> Unit
        )
    }

    /**
     * A titled row of option chips, restarted by the first commit's
     * app.activation.ProvisionScreenContent kind 4 (a title, the selected option, the options, the
     * choice callback and a modifier). GUESS: as its neighbours' chip choices (纠错等级): the title
     * as a section title over one filter chip per option, the one equal to [selected] selected, a
     * click handing that option to [onSelect].
     */
    @JvmStatic
    fun OptionChipRow(
        title: String, selected: String, options: List<*>, onSelect: app.functions.Function1,
        modifier: app.modifier.Modifier, composer: runtime.Composer, changed: Int,
    ) {
        val restart = composer.real.startRestartGroup(-1626427398)
        val body: @Composable () -> Unit = {
            Column(modifier.real, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                sectionTitle(title, null, androidx.compose.runtime.currentComposer, 0, 2)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (option in options) {
                        FilterChip(
                            selected = option == selected,
                            onClick = { onSelect.invoke(option) },
                            label = { Text(option.toString()) },
                        )
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope { c, _ ->
            app.activation.ProvisionScreenContent(title, selected, options, onSelect, modifier, changed).invoke(runtime.Composer(c), 0)
        }
        composer.sync()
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
     * 饱和度 0..200, 阈值 0..255, 扩散 0..100). The six callbacks are taken in ImageElement's
     * field order (brightness, contrast, saturation, threshold, diffusion, rotationDegrees: GUESS,
     * the caller names none); the sixth draws nothing here: the 左转90° / 右转90° buttons are the
     * first commit's RotationAction, in the image's 图片 section (ImagePanel).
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
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The image element's adjustments as ComposeLambda kind 7 calls them: AdjustmentSliders' five
     * sliders over the same six callbacks (its argument order), kept as one body.
     */
    @JvmStatic
    fun imageAdjustmentSection(
        element: ImageElement,
        onBrightness: (Any?) -> Unit,
        onContrast: (Any?) -> Unit,
        onSaturation: (Any?) -> Unit,
        onThreshold: (Any?) -> Unit,
        onDiffusion: (Any?) -> Unit,
        onRotation: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        AdjustmentSliders(
            element, onBrightness as Function1<Any?, Any?>, onContrast as Function1<Any?, Any?>, onSaturation as Function1<Any?, Any?>,
            onThreshold as Function1<Any?, Any?>, onDiffusion as Function1<Any?, Any?>, onRotation as Function1<Any?, Any?>, composer, changed,
        )
    }

    /**
     * The dithering choices (FontSelectorContent kind 0's chips), the algorithms of the image
     * upload (DitherAlgorithm's labels). GUESS: the values, the algorithm names as the editor's
     * JSON spells "jarvis".
     */
    @JvmField
    val ditherModes: List<TemplateEditorImageDitheringOption> = listOf(
        TemplateEditorImageDitheringOption("none", "无抖动"),
        TemplateEditorImageDitheringOption("floyd_steinberg", "Floyd-Steinberg"),
        TemplateEditorImageDitheringOption("atkinson", "Atkinson"),
        TemplateEditorImageDitheringOption("bayer", "Bayer"),
        TemplateEditorImageDitheringOption("stucki", "Stucki"),
        TemplateEditorImageDitheringOption("jarvis", "Jarvis"),
    )

    /**
     * The scale modes (FontSelectorContent kind 1's segments), labelled as the image upload's
     * (适应尺寸, 拉伸填满, 居中裁剪); "stretch" is the editor's default. GUESS: the other two values.
     */
    @JvmField
    val fitModes: List<TemplateEditorImageScaleModeOption> = listOf(
        TemplateEditorImageScaleModeOption("fit", "适应尺寸"),
        TemplateEditorImageScaleModeOption("stretch", "拉伸填满"),
        TemplateEditorImageScaleModeOption("crop", "居中裁剪"),
    )

    /**
     * The screen's colours (ditherColors: black, white, red), as the colour chips show them: an
     * image's included colours (FontSelectorContent's colour chips, ActivationLambda kind 1 keeps
     * their order), a text's, a rectangle's and a QR code's colour. White's swatch gets a border.
     */
    @JvmField
    val textColors: List<TemplateEditorRectangleColorOption> = listOf(
        TemplateEditorRectangleColorOption("black", "黑色", androidx.compose.ui.graphics.Color.Black, false),
        // GUESS: the label 白色 (黑色 and 红色 are the app's colour names).
        TemplateEditorRectangleColorOption("white", "白色", androidx.compose.ui.graphics.Color.White, true),
        TemplateEditorRectangleColorOption("red", "红色", androidx.compose.ui.graphics.Color.Red, false),
    )

    /** The colours an element's colour is picked from (RotationAction reads it): [textColors]. */
    @JvmField
    val basicColors: List<TemplateEditorRectangleColorOption> = textColors

    /** Sets a Boolean state (ActivationLambda kind 2 closes the font menu with it). */
    @JvmStatic
    fun setBooleanValue(state: androidx.compose.runtime.MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * One colour chip: a filter chip with the colour's swatch and label, checked when [checked];
     * a click runs [onClick] (for an image's colours, ActivationLambda kind 1 toggles it).
     */
    @JvmStatic
    fun ColorChipBox(option: TemplateEditorRectangleColorOption, checked: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { ColorChip(option, checked, onClick) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * One colour of a single choice (ColorChoice's chips: a rectangle's, a text's or a QR code's
     * colour): the chip of [ColorChipBox], selected when [selected]; a click runs [onClick]. Its
     * restart is the first commit's ComposableBlockLambda mode 1. GUESS: the look, ColorChipBox's chip.
     */
    @JvmStatic
    fun RectangleColorOptionItem(option: TemplateEditorRectangleColorOption, selected: Boolean, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1903467425)
        val body: @Composable () -> Unit = { ColorChip(option, selected) { onClick.invoke() } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(app.ui.ComposableBlockLambda(option, selected, onClick, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * A QR code's 二维码 section (TemplateEditorSectionLambda kind 0): its content, handed to
     * [onContent] as typed, and its error correction (L, M, Q, H: the levels parseElement reads),
     * handed to [onErrorCorrection]. GUESS: the labels.
     */
    @JvmStatic
    fun QrDrawerSection(
        state: QrCodeElement,
        onContent: Function1<String, Unit>,
        onErrorCorrection: Function1<String, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1920582941)
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ContentField(state.content, "内容") { onContent.invoke(it) }
                sectionTitle("纠错等级", null, androidx.compose.runtime.currentComposer, 0, 2)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (level in listOf("l", "m", "q", "h")) {
                        FilterChip(
                            selected = state.errorCorrection == level,
                            onClick = { onErrorCorrection.invoke(level) },
                            label = { Text(level.uppercase()) },
                        )
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(ToolbarActionContent(state, onContent, onErrorCorrection, changed, 0) as (Composer, Int) -> Unit)
    }

    /** QrDrawerSection under the name its restart (ToolbarActionContent kind 0) calls. */
    @JvmStatic
    fun ColorFieldEditor(
        state: QrCodeElement,
        onContent: Function1<String, Unit>,
        onErrorCorrection: Function1<String, Unit>,
        composer: Composer,
        changed: Int,
    ) = QrDrawerSection(state, onContent, onErrorCorrection, composer, changed)

    /**
     * A QR code's 样式 section (TemplateEditorSectionLambda kind 1): its colour and its
     * background, each picked from [textColors]. GUESS: the labels.
     */
    @JvmStatic
    fun ColorSection(
        state: QrCodeElement,
        onColor: Function1<String, Unit>,
        onBackground: Function1<String, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(1468392415)
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ColorTitledRow(state.color, onColor as Function1<Any?, Any?>, androidx.compose.runtime.currentComposer, 0)
                ColorChoice("背景", state.background) { onBackground.invoke(it) }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        // Its restart: ToolbarActionContent's other kind.
        restart.endRestartGroup()?.updateScope(ToolbarActionContent(state, onColor, onBackground, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A text style's chip (ComposeLambda kind 4): its label, selected or not; a tap runs [onClick]. */
    @JvmStatic
    fun textStyleChip(option: TextStyleOption, selected: Boolean, onClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = { FilterChip(selected = selected, onClick = onClick, label = { Text(option.label) }) }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** A rectangle's colour (ComposeLambda kind 8): [ColorTitledRow]. */
    @JvmStatic
    fun rectangleSection(value: String, onValueChange: (Any?) -> Unit, composer: Composer, changed: Int) {
        ColorTitledRow(value, onValueChange as Function1<Any?, Any?>, composer, changed)
    }

    /**
     * A colour row under its title 颜色: [textColors] as chips, [value] selected, a pick handed to
     * [onValueChange]. Restarted by TextEditorAction mode 0. Callers: the rectangle's, the QR
     * code's and the text's 样式.
     */
    @JvmStatic
    fun ColorTitledRow(value: String, onValueChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1480353010)
        val body: @Composable () -> Unit = { ColorChoice("颜色", value) { onValueChange.invoke(it) } }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(TextEditorAction(changed, onValueChange, value) as (Composer, Int) -> Unit)
    }

    /**
     * A section's action button: an outlined button the section's width wide, labelled [text].
     * Restarted by ActionLambda kind 0. Caller: the image's 图片 section (更换图片).
     */
    @JvmStatic
    fun actionButton(text: String, onClick: Function0<Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1193468263)
        val body: @Composable () -> Unit = {
            OutlinedButton(onClick = { onClick.invoke() }, modifier = Modifier.fillMaxWidth()) { Text(StringResources.localized(text)) }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(ActionLambda(text, onClick, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The selected element's 位置 and 尺寸 (ComposeLambda kind 5): X, Y, 宽, 高 as number fields
     * (TemplateEditorMetricField: label, value, onValueChange);
     * a field hands its value on when it parses as an Int (ElementPositionFields moves, the
     * ResizeHandlers resize).
     */
    @JvmStatic
    fun positionSection(
        item: TemplateEditorElementItem,
        onX: (Any?) -> Unit,
        onY: (Any?) -> Unit,
        onWidth: (Any?) -> Unit,
        onHeight: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val fields = listOf(
                TemplateEditorMetricField("X", item.x) { onX(it) },
                TemplateEditorMetricField("Y", item.y) { onY(it) },
                TemplateEditorMetricField("宽", item.width) { onWidth(it) },
                TemplateEditorMetricField("高", item.height) { onHeight(it) },
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                for (row in fields.chunked(2)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (field in row) NumberField(field.label, field.value, Modifier.weight(1f), field.onValueChange)
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * A text's 样式 (TemplateEditorControls.fontControls, app.ui.ComposeLambdaCase kind 6; restarted
     * by EditorPanelContent): its font, size, clip and colour. The font button shows [fontLabel]
     * (kind 6 works it out from the text's font source) and opens the menu FontDropdownContent
     * draws (系统字体, 自定义字体 with 当前项目字体, 云端字体, 操作: 创建自定义字体 and 导入字体); the
     * size field hands an Int to [onSize], a clip chip its alias to [onClip], a colour chip its
     * value to [onColor].
     *
     * [elementId] is the text's path (the menu's picks go to FontSelectionHandler there),
     * [fontEntries] the editor's user fonts, [cloudFonts] the cloud fonts (a pick goes to
     * [onDownload], ReceiverDispatcher 28), [projectFont] the project's entry for the text's font,
     * [missingFont] the library's entry for a text font the editor's entries lack; [onSaveToLibrary]
     * (ReceiverDispatcher 27) is the project font row's 保存到字体库. GUESS: the font button waits
     * while [fontSaving] or [catalogLoading] is set.
     */
    @JvmStatic
    fun FontSettingsSection(
        viewModel: ProjectEditorViewModel,
        elementId: String,
        text: TextElement,
        fontSaving: Boolean,
        fontLabel: String,
        fontEntries: List<*>,
        cloudFonts: List<*>,
        catalogLoading: Boolean,
        projectFont: TemplateEditorUserFontSummary?,
        missingFont: TemplateEditorUserFontSummary?,
        onSize: Function1<Any?, Any?>,
        onClip: Function1<Any?, Any?>,
        onColor: Function1<Any?, Any?>,
        onSaveToLibrary: Function1<Any?, Any?>,
        onDownload: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1049283167)
        val body: @Composable () -> Unit = {
            FontSettingsContent(
                viewModel, elementId, text, fontSaving, fontLabel, fontEntries as List<TemplateEditorUserFontSummary>,
                cloudFonts as List<TemplateEditorCloudFontEntry>, catalogLoading, projectFont, missingFont, onSize, onClip, onColor,
                onSaveToLibrary, onDownload,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(
            EditorPanelContent(
                viewModel, elementId, text, fontSaving, fontLabel, fontEntries, cloudFonts, catalogLoading, projectFont, missingFont,
                onSize, onClip, onColor, onSaveToLibrary, onDownload, changed,
            ) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A labelled slider: [label] (localized) and the value as a whole number, then the slider over
     * [min]..[max]; a move hands the value to [onValueChange]. A tap on the value (ValueAction
     * mode 0) shows it in a number field whose typed value, kept in range, is handed on too, until
     * Done (GUESS: the field and its end). LabeledTextLambda is its restart.
     * Default bits: 64 modifier.
     */
    @JvmStatic
    fun SliderField(
        label: String,
        value: Float,
        min: Float,
        max: Float,
        enabled: Boolean,
        onValueChange: Function1<Any?, Any?>,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val restart = composer.startRestartGroup(-716307221)
        val usedModifier = if (default and 64 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            val editText = remember { mutableStateOf("") }
            val editing = remember { mutableStateOf(false) }
            Column(usedModifier) {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(StringResources.localized(label), style = MaterialTheme.typography.bodyMedium)
                    if (editing.value) {
                        OutlinedTextField(
                            value = editText.value,
                            onValueChange = { typed ->
                                editText.value = typed
                                typed.trim().toFloatOrNull()?.let { onValueChange.invoke(it.coerceIn(min, max)) }
                            },
                            modifier = Modifier.width(120.dp),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = androidx.compose.ui.text.input.ImeAction.Done),
                            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { editing.value = false }),
                            singleLine = true,
                        )
                    } else {
                        val edit = ValueAction(value, editText, editing)
                        Text(value.toInt().toString(), Modifier.clickable(enabled) { edit.invoke() }, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                Slider(value = value, onValueChange = { onValueChange.invoke(it) }, enabled = enabled, valueRange = min..max)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(
            LabeledTextLambda(label, value, min, max, enabled, onValueChange, modifier, changed, default) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The font menu's row under the name its restart (app.ble.ui.TextContent kind 1) calls:
     * FontMenuKt.FontMenuItem.
     */
    @JvmStatic
    fun FontSizeRow(
        title: String,
        subtitle: String?,
        selected: Boolean,
        onClick: () -> Unit,
        trailing: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = FontMenuKt.FontMenuItem(title, subtitle, selected, onClick, trailing, composer, changed, default)

    /**
     * A library font's 更多操作 menu in its font-menu row (TemplateEditorPanelBuilder kind 0): 编辑
     * ([onEdit]), 分享字体 ([onShare]) and 删除字体 ([onDelete]). GUESS: the word 编辑.
     */
    @JvmStatic
    fun FontMoreMenu(
        userFont: TemplateEditorUserFontSummary,
        onEdit: Function0<Unit>,
        onShare: Function0<Unit>,
        onDelete: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val open = remember(userFont.id) { mutableStateOf(false) }
            androidx.compose.foundation.layout.Box {
                IconButton(onClick = { open.value = true }) {
                    Icon(Icons.Filled.MoreVert, StringResources.localized("更多操作"))
                }
                androidx.compose.material3.DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
                    for ((label, action) in listOf("编辑" to onEdit, "分享字体" to onShare, "删除字体" to onDelete)) {
                        androidx.compose.material3.DropdownMenuItem(
                            text = { Text(StringResources.localized(label)) },
                            onClick = {
                                open.value = false
                                action.invoke()
                            },
                        )
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The row's control of the font marked 当前项目字体 (TemplateEditorPanelBuilder kind 0): a save
     * of the project's font into the local font library ([onSave]), off while [enabled] is false.
     * GUESS: the button's word 保存到字体库; [label] (the font's name) is its description.
     */
    @JvmStatic
    fun SelectedUserFontRow(label: String, enabled: Boolean, onSave: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TextButton(onClick = { onSave.invoke() }, enabled = enabled) {
                Text(StringResources.localized("保存到字体库"))
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * A cloud font's download button in its font-menu row (TemplateEditorPanelBuilder kind 0):
     * [onDownload]. GUESS: an icon button described 下载 ([label], the font's name, after it).
     */
    @JvmStatic
    fun CloudFontDownloadButton(label: String, onDownload: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            IconButton(onClick = { onDownload.invoke() }) {
                Icon(Icons.Filled.Download, StringResources.localized("下载"))
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * A titled row of colour swatches (FlowUpdateAction kind 0 is its restart): [title]
     * (localized), then one circle per entry of [colors] (an ARGB colour; null draws an empty,
     * outlined circle: no colour); a click hands the swatch's index to [onPick]. Default bits:
     * 4 modifier. GUESS: the look (EditorComponents' colour chips' swatch).
     */
    @JvmStatic
    fun ColorPickerSection(
        title: String,
        onPick: Function1<Int, kotlin.Unit>,
        modifier: Modifier?,
        colors: List<Int?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val restart = composer.startRestartGroup(1154021327)
        val usedModifier = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            Column(usedModifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                sectionTitle(title, null, androidx.compose.runtime.currentComposer, 0, 2)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    colors.forEachIndexed { index, color ->
                        androidx.compose.foundation.layout.Box(
                            Modifier.size(28.dp)
                                .background(color?.let { androidx.compose.ui.graphics.Color(it) } ?: androidx.compose.ui.graphics.Color.Transparent, CircleShape)
                                .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
                                .then(Modifier.clickable { onPick.invoke(index) }),
                        )
                    }
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            FlowUpdateAction(title, onPick, modifier, colors, changed, default, 0) as (Composer, Int) -> Unit,
        )
    }

    /**
     * An image's format controls (restarted by app.ui.ComposeLambda2 kind 4): its scaling
     * (FontSelectorContent kind 1's segments), its algorithm (kind 0's chips) and the colours it
     * is reduced to (kind 2's chips), as the image's 图片 and 抖动 panels draw them. The four
     * handlers are taken in ImageElement's field order after src (lock_aspect_ratio, scale_mode,
     * included_colors, dithering: GUESS, the caller names none); the first draws nothing here: no
     * piece holds an aspect-ratio control.
     */
    @JvmStatic
    fun ImageElementEditor(
        element: ImageElement,
        onLockAspectRatio: (Any?) -> Unit,
        onScaleMode: (Any?) -> Unit,
        onColors: (Any?) -> Unit,
        onDithering: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1540712213)
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ImageFormatContent(element, onScaleMode, onDithering, onColors)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(
            app.ui.ComposeLambda2(element, onLockAspectRatio, onScaleMode, onColors, onDithering, 4) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A text's 格式 (restarted by app.ui.ComposeLambda2 kind 5): AlignmentSection over its four
     * handlers (horizontal and vertical alignment, letter and line spacing).
     */
    @JvmStatic
    fun TextElementEditor(
        element: TextElement,
        onHorizontal: (Any?) -> Unit,
        onVertical: (Any?) -> Unit,
        onLetterSpacing: (Any?) -> Unit,
        onLineSpacing: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1540712214)
        AlignmentSection(
            element, onHorizontal as Function1<Any?, Any?>, onVertical as Function1<Any?, Any?>,
            onLetterSpacing as Function1<Any?, Any?>, onLineSpacing as Function1<Any?, Any?>, restart, changed,
        )
        restart.endRestartGroup()?.updateScope(
            app.ui.ComposeLambda2(element, onHorizontal, onVertical, onLetterSpacing, onLineSpacing, 5) as (Composer, Int) -> Unit,
        )
    }

    /**
     * An image element's controls (TemplateEditorControls.elementControls, app.ui.ComposeLambdaCase
     * kind 4, the image's 图片 section; restarted by app.ui.SizeSelectContent variant 1): 更换图片
     * ([onPickImage]), then 还原横纵比 ([onRestoreAspectRatio], SwitchLambda kind 3), 左转90° and
     * 右转90° ([onRotateLeft], [onRotateRight], RotationAction 0 and 1): the first commit's
     * ButtonContentLambda kinds 10, 11 and 12 in that order; then the scaling ([onScaleMode]), the
     * algorithm ([onDithering]) and the colours ([onColors]), EffectParamUpdater kinds 7, 8 and 0.
     * GUESS: which of the three handlers is which (ComposeLambdaCase names none), and the layout.
     */
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @JvmStatic
    fun EditorPanel(
        element: ImageElement,
        @Suppress("UNUSED_PARAMETER") viewModel: ProjectEditorViewModel,
        onPickImage: Function0<*>,
        onScaleMode: Function1<*, *>,
        onDithering: Function1<*, *>,
        onColors: Function1<*, *>,
        onRestoreAspectRatio: Function0<*>,
        onRotateLeft: Function0<*>,
        onRotateRight: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1540712215)
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                actionButton("更换图片", onPickImage as Function0<Any?>, androidx.compose.runtime.currentComposer, 0)
                androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { onRestoreAspectRatio.invoke() }) { ButtonContentLambda(10)() }
                    OutlinedButton(onClick = { onRotateLeft.invoke() }) { ButtonContentLambda(11)() }
                    OutlinedButton(onClick = { onRotateRight.invoke() }) { ButtonContentLambda(12)() }
                }
                ImageFormatContent(element, onScaleMode as (Any?) -> Unit, onDithering as (Any?) -> Unit, onColors as (Any?) -> Unit)
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(
            app.ui.SizeSelectContent(
                element, viewModel, onPickImage as Function0<*>, onScaleMode, onDithering, onColors,
                onRestoreAspectRatio, onRotateLeft, onRotateRight, 0, 1,
            ) as (Composer, Int) -> Unit,
        )
    }

    /**
     * The font draft dialog (restarted by app.ui.ReselectLambda kind 3): [title] over the first
     * commit's draft form (ComposeLambda3 kind 21: the draft, its change handler and the file
     * picker by index), 保存 running [onSave], 取消 and a dismiss running [onDismiss]. GUESS: which
     * action is which and that the two handlers keep the form's order (the restart names none).
     */
    @JvmStatic
    fun FontItemCard(
        title: String,
        draft: TemplateEditorUserFontDraft,
        onDismiss: Function0<*>,
        onChange: Function1<*, *>,
        onPickFile: Function1<*, *>,
        onSave: Function0<*>,
        composer: Composer,
        changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1540712216)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                title = { Text(title) },
                text = { app.ui.ComposeLambda3(draft, onChange, onPickFile, 21).invoke(androidx.compose.runtime.currentComposer, 0) },
                confirmButton = { androidx.compose.material3.TextButton(onClick = { onSave.invoke() }) { ButtonContentLambda(6).invoke() } },
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss.invoke() }) { ButtonContentLambda(1).invoke() } },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        restart.endRestartGroup()?.updateScope(
            app.ui.ReselectLambda(title, draft, onDismiss as Function0<*>, onChange, onPickFile, onSave, changed) as (Composer, Int) -> Unit,
        )
    }

    /** A float as a JSON number for an element patch (FontPropertyUpdater kinds 4 and 5). */
    @JvmStatic
    fun formatFloatValue(value: Float): String = value.toString()

    /**
     * A float as the text of a number field (ValueAction mode 0: the field's text set from the
     * value): a whole number without ".0", otherwise the float's own text; a value that is no
     * number (NaN, infinite) gives "0". GUESS: the form, from the name.
     */
    @JvmStatic
    fun formatFloatOrZero(value: Float): String = when {
        value.isNaN() || value.isInfinite() -> "0"
        value == value.toLong().toFloat() -> value.toLong().toString()
        else -> value.toString()
    }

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

/** One tuning row: EditorComponents.SliderField over [range]. */
@Composable
private fun AdjustmentSlider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) {
    EditorComponents.SliderField(
        label, value, range.start, range.endInclusive, true, { onChange(it as Float) }, null, androidx.compose.runtime.currentComposer, 0, 64,
    )
}

/** A colour chip: the swatch (white's with a border) and the label, selected when [checked]. */
@Composable
private fun ColorChip(option: TemplateEditorRectangleColorOption, checked: Boolean, onClick: () -> Unit) {
    FilterChip(
        selected = checked,
        onClick = onClick,
        label = { Text(StringResources.localized(option.label)) },
        leadingIcon = {
            androidx.compose.foundation.layout.Box(
                Modifier.size(16.dp)
                    .background(option.swatchColor, CircleShape)
                    .then(if (option.needsSwatchBorder) Modifier.border(1.dp, MaterialTheme.colorScheme.outline, CircleShape) else Modifier),
            )
        },
    )
}

/** A titled colour choice: one chip per [EditorComponents.textColors], [value] selected. */
@Composable
private fun ColorChoice(title: String, value: String, onPick: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        EditorComponents.sectionTitle(title, null, androidx.compose.runtime.currentComposer, 0, 2)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (option in EditorComponents.textColors) {
                // The pick: the first commit's ActionThunk kind 28 (the option's value handed on).
                EditorComponents.RectangleColorOptionItem(option, option.value == value, app.action.ActionThunk(28, onPick, option), androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}

/**
 * A text field over an element's property: it shows [value] until edited and hands every edit
 * on (the caller's updater sends nothing when the value is unchanged).
 */
@Composable
private fun ContentField(value: String, label: String, onChange: (String) -> Unit) {
    val text = remember(value) { mutableStateOf(value) }
    OutlinedTextField(
        value = text.value,
        // The first commit's StateUpdateCallback: the field's text first, then the edit handed on.
        onValueChange = StateUpdateCallback(onChange, text),
        modifier = Modifier.fillMaxWidth(),
        label = { Text(StringResources.localized(label)) },
    )
}

/** A whole-number field: an edit that parses as an Int is handed on. */
@Composable
private fun NumberField(label: String, value: Int, modifier: Modifier, onChange: (Int) -> Unit) {
    val text = remember(value) { mutableStateOf(value.toString()) }
    OutlinedTextField(
        value = text.value,
        onValueChange = { typed ->
            text.value = typed
            typed.trim().toIntOrNull()?.let(onChange)
        },
        modifier = modifier,
        label = { Text(StringResources.localized(label)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

/**
 * FontSettingsSection's body (see there). The menu lists the library's fonts and the editor's
 * (their union, the library first), and the cloud fonts with the library font each became once
 * downloaded; 当前项目字体 is the text's font when the project carries it and the library lacks it.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun FontSettingsContent(
    viewModel: ProjectEditorViewModel,
    elementId: String,
    text: TextElement,
    fontSaving: Boolean,
    fontLabel: String,
    fontEntries: List<TemplateEditorUserFontSummary>,
    cloudEntries: List<TemplateEditorCloudFontEntry>,
    catalogLoading: Boolean,
    projectFont: TemplateEditorUserFontSummary?,
    missingFont: TemplateEditorUserFontSummary?,
    onSize: Function1<Any?, Any?>,
    onClip: Function1<Any?, Any?>,
    onColor: Function1<Any?, Any?>,
    onSaveToLibrary: Function1<Any?, Any?>,
    onDownload: Function1<Any?, Any?>,
) {
    val library = remember(text, fontEntries) { FontBundles.listUserFonts() }
    val fonts = (library + fontEntries).distinctBy { it.id }
    val cloudFonts = cloudEntries.map { entry ->
        FontMenuCloudFontEntry(entry.id, entry.name, entry.description, fonts.firstOrNull { it.id == entry.id })
    }
    val currentFont = text.fontType
    val selectedFont = if (currentFont == "user") fonts.firstOrNull { it.id == text.fontId } ?: projectFont ?: missingFont else null
    val projectFontId = projectFont?.id?.takeIf { id -> library.none { it.id == id } } ?: ""
    // The picks: FontSelectionHandler 0 (a system font by its key) and 1 (a user font, at its
    // default size and first clip); a cloud font not yet downloaded is downloaded.
    val onSystemFont = remember(viewModel, elementId) { FontSelectionHandler(viewModel, elementId, 0) }
    val onUserFont = remember(viewModel, elementId) { FontSelectionHandler(viewModel, elementId, 1) }
    val onCloudFont: (Any?) -> Unit = { entry ->
        val cloudEntry = cloudEntries.firstOrNull { it.id == (entry as FontMenuCloudFontEntry).id }
        if (cloudEntry != null) onDownload.invoke(cloudEntry)
    }
    val enabled = !catalogLoading && !fontSaving
    val menuOpen = remember { mutableStateOf<Any>(false) }
    // 创建自定义字体 and a library font's 编辑 open the first commit's font draft dialog
    // (OpenCreateDialogRef: a blank draft; OpenEditDialogRef: the font's bundle as a draft).
    val editingFontId = remember { mutableStateOf<String?>(null) }
    val draft = remember { mutableStateOf<TemplateEditorUserFontDraft?>(null) }
    val openCreate = remember { OpenCreateDialogRef(editingFontId, draft) }
    val openEdit = remember(viewModel) { OpenEditDialogRef(viewModel, editingFontId, draft) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val context = androidx.compose.ui.platform.LocalContext.current
    // 导入字体: a font bundle zip from the picker, stored in the library (EditorActionHandler 0,
    // which launches ByteLoadLambda 0).
    val importer = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        val bytes = uri?.let { context.contentResolver.openInputStream(it)?.use { input -> input.readBytes() } } ?: return@rememberLauncherForActivityResult
        EditorActionHandler(viewModel, 0).invoke(bytes, uri.lastPathSegment.orEmpty())
    }
    // 分享字体 (ReceiverDispatcher 25; GUESS: the name of the member this reference stands for).
    val share = remember { app.ui.ReceiverDispatcher(1, FontBundles, FontBundles::class.java, "shareFont", "shareFont(Ljava/lang/String;)V", 0, 25) }
    // The library's delete (StateLoadLambda 3: the bundle deleted, the list read again, the text
    // back to the system font when it used the font).
    val remove: (Any?) -> Unit = { font ->
        val id = (font as TemplateEditorUserFontSummary).id
        val path = viewModel.uiState.value.selectedElementPath ?: ""
        scope.launch { app.action.StateLoadLambda(viewModel, text.fontId == id, path, id, 3).invoke(this) }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(StringResources.localized("字体"), style = MaterialTheme.typography.bodyMedium)
            androidx.compose.foundation.layout.Box {
                OutlinedButton(onClick = { menuOpen.value = true }, enabled = enabled) { Text(fontLabel) }
                androidx.compose.material3.DropdownMenu(expanded = menuOpen.value == true, onDismissRequest = { menuOpen.value = false }) {
                    FontDropdownContent(
                        fonts, cloudFonts, true,
                        {
                            menuOpen.value = false
                            openCreate.invoke()
                        },
                        {
                            menuOpen.value = false
                            importer.launch("*/*")
                        },
                        currentFont, { onSystemFont.invoke(it) }, menuOpen, projectFontId, selectedFont?.id ?: "", { onUserFont.invoke(it) },
                        false, {
                            menuOpen.value = false
                            openEdit.invoke(it as TemplateEditorUserFontSummary)
                        }, { onSaveToLibrary.invoke(it) }, remove, { share.invoke(it as String) }, onCloudFont,
                    ).invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        val size = text.fontSize ?: selectedFont?.defaultFontSize
        val sizeText = remember(size) { mutableStateOf(size?.toString() ?: "") }
        OutlinedTextField(
            value = sizeText.value,
            onValueChange = { typed ->
                sizeText.value = typed
                typed.trim().toIntOrNull()?.let { onSize.invoke(it) }
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(StringResources.localized("字号")) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        // A user font's clips (the first commit's ComposeLambda kind 6: one chip per alias, the
        // text's clip selected), when the font has any.
        val clips = selectedFont?.clipAliases.orEmpty()
        if (clips.isNotEmpty()) {
            androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                app.ui.ComposeLambda(clips, text, onClip, 6).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        EditorComponents.ColorTitledRow(text.color, onColor as Function1<Any?, Any?>, androidx.compose.runtime.currentComposer, 0)
    }
    draft.value?.let { current ->
        FontDraftDialog(viewModel, current, editingFontId.value != null, { draft.value = it }, { draft.value = null }) { font ->
            // A new font goes to the text; an edited one stays where it is used.
            if (editingFontId.value == null) onUserFont.invoke(font)
            draft.value = null
        }
    }
}

/**
 * The font draft dialog: 创建自定义字体 (or 编辑字体 for a library font, GUESS: that title) around
 * the first commit's draft form (ComposeLambda3 kind 21: 名称, 描述, 字体类型, the files and
 * sizes), whose file pickers run the system picker for the file they name; 保存 packs the draft
 * into the library (FontBundles.saveUserFont, extracted into the open project) and hands the
 * font to [onSaved]; the library list is read again. The dialog itself is EditorComponents.FontItemCard
 * (the first commit's ReselectLambda kind 3 restarts it).
 */
@Composable
private fun FontDraftDialog(
    viewModel: ProjectEditorViewModel,
    draft: TemplateEditorUserFontDraft,
    editing: Boolean,
    onChange: (TemplateEditorUserFontDraft) -> Unit,
    onDismiss: () -> Unit,
    onSaved: (TemplateEditorUserFontSummary) -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val current = androidx.compose.runtime.rememberUpdatedState(draft)
    val pickIndex = remember { mutableStateOf(0) }
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@rememberLauncherForActivityResult
        val files = current.value.files.toMutableList()
        val index = pickIndex.value
        if (index in files.indices) {
            files[index] = files[index].copy(fileName = uri.lastPathSegment?.substringAfterLast('/') ?: "", bytes = bytes)
            onChange(current.value.copy(files = files))
        }
    }
    val onPickFile: (Any?) -> Any? = { index ->
        pickIndex.value = index as Int
        (app.ui4.MimeTypePicker(picker, 5) as () -> Any?).invoke()
    }
    val onDraftChange: (Any?) -> Any? = { onChange(it as TemplateEditorUserFontDraft) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val onSave: () -> Unit = {
        scope.launch {
            val (saved, fonts) = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                FontBundles.saveUserFont(viewModel, current.value, true)
            }
            if (fonts != null) viewModel.setUserFonts(fonts)
            if (saved != null) onSaved(saved)
        }
    }
    EditorComponents.FontItemCard(
        StringResources.localized(if (editing) "编辑字体" else "创建自定义字体"), draft, onDismiss, onDraftChange, onPickFile, onSave,
        androidx.compose.runtime.currentComposer, 0,
    )
}

/**
 * A text's content (TemplateEditorSectionContent variant 0, with FontPropertyUpdater 1, the
 * content's updater).
 */
@Composable
private fun TextContentField(element: TextElement, update: (String) -> Unit) {
    ContentField(element.content, "内容", update)
}

/** TemplateEditorSectionContent variant 0's row: the text's content (see TextContentField). */
fun ColorAttributeRow(element: TextElement, update: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { TextContentField(element) { update.invoke(it) } }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * TemplateEditorSectionContent's other variant, the text's 格式 (FontPropertyUpdater 2 to 5): the
 * horizontal alignment (left, center, right), the vertical one (top, center, bottom), the letter
 * and line spacing (-50..200, as parseElement clamps them). GUESS: the labels.
 */
fun AlignmentSection(
    element: TextElement,
    onHorizontalChanged: Function1<Any?, Any?>,
    onVerticalChanged: Function1<Any?, Any?>,
    onContentHorizontal: Function1<Any?, Any?>,
    onContentVertical: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    val body: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EditorComponents.sectionTitle("水平对齐", null, androidx.compose.runtime.currentComposer, 0, 2)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((value, label) in listOf("left" to "左", "center" to "中", "right" to "右")) {
                    FilterChip(element.hAlign == value, { onHorizontalChanged.invoke(value) }, { Text(label) })
                }
            }
            EditorComponents.sectionTitle("垂直对齐", null, androidx.compose.runtime.currentComposer, 0, 2)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((value, label) in listOf("top" to "上", "center" to "中", "bottom" to "下")) {
                    FilterChip(element.vAlign == value, { onVerticalChanged.invoke(value) }, { Text(label) })
                }
            }
            AdjustmentSlider("字间距", element.letterSpacing, -50f..200f) { onContentHorizontal.invoke(it) }
            AdjustmentSlider("行间距", element.lineSpacing, -50f..200f) { onContentVertical.invoke(it) }
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * An image's scaling (图片缩放: FontSelectorContent kind 1's segments), algorithm (处理算法: kind
 * 0's chips) and colours (颜色通道: kind 2's chips), as ImagePanel and DitheringPanel draw them.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun ImageFormatContent(element: ImageElement, onScaleMode: (Any?) -> Unit, onDithering: (Any?) -> Unit, onColors: (Any?) -> Unit) {
    EditorComponents.sectionTitle("图片缩放", null, androidx.compose.runtime.currentComposer, 0, 2)
    androidx.compose.material3.SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        FontSelectorContent(element, onScaleMode, 1).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
    EditorComponents.sectionTitle("处理算法", null, androidx.compose.runtime.currentComposer, 0, 2)
    androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FontSelectorContent(element, onDithering, 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
    }
    EditorComponents.sectionTitle("颜色通道", null, androidx.compose.runtime.currentComposer, 0, 2)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FontSelectorContent(element, onColors, 2).invoke(null, androidx.compose.runtime.currentComposer, 0)
    }
}
