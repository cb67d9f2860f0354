package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import app.ui.ComposeLambda

/**
 * The property sections of one element kind (EditorPanelProvider): each section's key, title and
 * content for the selected element.
 */
interface EditorPanelContentProvider {
    fun buildEditorSections(
        viewModel: ProjectEditorViewModel,
        element: TemplateEditorElementSnapshot,
        uiState: TemplateEditorUiState,
        onPickImage: () -> Unit,
    ): List<EditorSection>
}

/**
 * A section whose content is a composable over the section's column (EditorPanelProvider's
 * `EditorSection(key, title) { … }`): the content kept as the ComposableLambda the section holds,
 * invoked as (scope, composer, changed), as the first commit's section lambdas
 * (TemplateEditorSectionLambda, TemplateEditorSectionContent) take it.
 */
fun EditorSection(key: String, title: String, content: @Composable ColumnScope.() -> Unit): EditorSection =
    // The Compose compiler already makes a lambda literal here a ComposableLambda; any other
    // content is wrapped in one.
    EditorSection(key, title, content as? ComposableLambda ?: composableLambdaInstance(key.hashCode() * 31 + title.hashCode(), true, content))

/**
 * 图片: the picture's source (更换图片 runs [onPickImage]), its rotation (RotationAction) and its scaling (适应尺寸 / 拉伸填满 /
 * 居中裁剪: FontSelectorContent kind 1's segments, which hand the mode's value on).
 */
@Composable
fun ColumnScope.ImagePanel(
    viewModel: ProjectEditorViewModel,
    image: ImageElement,
    onPickImage: () -> Unit,
    element: TemplateEditorElementSnapshot,
) {
    // GUESS: the button's word (the code holds none for it). The button: EditorComponents.actionButton.
    val pick = remember(onPickImage) { { onPickImage(); Unit } }
    EditorComponents.actionButton("更换图片", pick as Function0<Any?>, currentComposer, 0)
    // 左转90° / 右转90°: the first commit's RotationAction (direction 0 and 1), which captures the
    // image, the view model and the element as this panel holds them.
    val rotateLeft = remember(image, viewModel, element) { RotationAction(image, viewModel, element, 0) }
    val rotateRight = remember(image, viewModel, element) { RotationAction(image, viewModel, element, 1) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { rotateLeft.invoke() }) { ButtonContentLambda(11)() }
        OutlinedButton(onClick = { rotateRight.invoke() }) { ButtonContentLambda(12)() }
    }
    EditorComponents.sectionTitle("图片缩放", null, currentComposer, 0, 2)
    val onScaleMode = remember(viewModel, element) { ImagePropertyUpdater(viewModel, element, "scale_mode") }
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        FontSelectorContent(image, onScaleMode, 1).invoke(this, currentComposer, 0)
    }
}

/**
 * 抖动: the algorithm (FontSelectorContent kind 0's chips), the colours the picture is reduced to
 * (its colour chips) and the adjustments (ComposeLambda kind 7: imageAdjustmentSection).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.DitheringPanel(
    image: ImageElement,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
) {
    EditorComponents.sectionTitle("处理算法", null, currentComposer, 0, 2)
    val onDithering = remember(viewModel, element) { ImagePropertyUpdater(viewModel, element, "dithering") }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FontSelectorContent(image, onDithering, 0).invoke(this, currentComposer, 0)
    }
    EditorComponents.sectionTitle("颜色通道", null, currentComposer, 0, 2)
    val onColors = remember(viewModel, element) { ImagePropertyUpdater(viewModel, element, "included_colors") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FontSelectorContent(image, onColors, 2).invoke(null, currentComposer, 0)
    }
    EditorComponents.sectionTitle("抖动设置", null, currentComposer, 0, 2)
    ComposeLambda(image, viewModel, element, 7).invoke(null, currentComposer, 0)
}

/** 二维码 (content and error correction) or 样式 (colour and background): TemplateEditorSectionLambda. */
@Composable
fun ColumnScope.QrCodePanel(
    qr: QrCodeElement,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
    style: Boolean,
) {
    TemplateEditorSectionLambda(qr, viewModel, element, if (style) 1 else 0).invoke(this, currentComposer, 0)
}

/** 样式 of a rectangle: its colour (ComposeLambda kind 8: rectangleSection). */
@Composable
fun ColumnScope.RectanglePanel(
    rectangle: Rectangle,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
) {
    ComposeLambda(rectangle, viewModel, element, 8).invoke(null, currentComposer, 0)
}

/**
 * 文字 (its content) or 格式 (alignment and spacing): TemplateEditorSectionContent variant 0 or 1.
 */
@Composable
fun ColumnScope.TextPanel(
    text: TextElement,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
    format: Boolean,
) {
    TemplateEditorSectionContent(text, viewModel, element, if (format) 1 else 0).invoke(this, currentComposer, 0)
}

/**
 * 样式 of a text: its font (the menu of 系统字体, 自定义字体, 云端字体 and the operations), size and
 * colour, through FontSettingsSection. The menu lists the library's fonts and the project's
 * (their union, the library first), and the cloud fonts with the library font each became once
 * downloaded. A pick goes through FontSelectionHandler; a cloud font not yet downloaded is
 * downloaded (downloadCloudFonts).
 */
@Composable
fun ColumnScope.TextStylePanel(
    text: TextElement,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
    uiState: TemplateEditorUiState,
) {
    val library = remember(text, uiState.customFonts) { FontBundles.listUserFonts() }
    val fonts = (library + uiState.customFonts).distinctBy { it.id }
    val cloud = uiState.cloudFonts.map { entry ->
        FontMenuCloudFontEntry(entry.id, entry.name, entry.description, fonts.firstOrNull { it.id == entry.id })
    }
    val selected = if (text.fontType == "user") fonts.firstOrNull { it.id == text.fontId } else null
    // 当前项目字体: the text's font when the project carries it and the library lacks it.
    val projectFontId = selected?.id?.takeIf { id -> library.none { it.id == id } } ?: ""
    val path = element.path
    // The picks: FontSelectionHandler 0 (a system font by its key) and 1 (a user font, at its
    // default size and first clip).
    val onSystemFont = remember(viewModel, path) { FontSelectionHandler(viewModel, path, 0) }
    val onUserFont = remember(viewModel, path) { FontSelectionHandler(viewModel, path, 1) }
    val onCloudFont = remember(viewModel) {
        { entry: Any? ->
            val cloudEntry = uiState.cloudFonts.firstOrNull { it.id == (entry as FontMenuCloudFontEntry).id }
            if (cloudEntry != null) viewModel.downloadCloudFonts(listOf(cloudEntry), false)
            Unit
        }
    }
    val onSize = remember(viewModel, text, element) { FontPropertyUpdater(text, viewModel, element, 6) }
    val onColor = remember(viewModel, text, element) { FontPropertyUpdater(text, viewModel, element, 0) }
    val currentFont = if (text.fontType == "user") "user" else text.fontType
    EditorComponents.FontSettingsSection(
        viewModel, currentFont, text, !uiState.isDownloadingCloudFonts, projectFontId, fonts, cloud, true, selected,
        selected, onSystemFont as Function1<Any?, Any?>, onUserFont as Function1<Any?, Any?>, onCloudFont as Function1<Any?, Any?>,
        onSize as Function1<Any?, Any?>, onColor as Function1<Any?, Any?>, currentComposer, 0,
    )
}

/**
 * Patches one image property of the selected element with the value handed to it (a string, or
 * the list of colours for included_colors).
 */
class ImagePropertyUpdater(
    private val viewModel: ProjectEditorViewModel,
    private val element: TemplateEditorElementSnapshot,
    private val key: String,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val json = org.json.JSONObject()
        json.put(key, if (value is List<*>) org.json.JSONArray(value) else value)
        viewModel.patchElement(element.path, json.toString())
    }
}

/**
 * ComposeLambda kind 7's adjustment handlers, numbered in imageAdjustmentSection's argument order
 * (the written AdjustmentSliders'): 1 brightness, 2 contrast, 3 saturation, 4 threshold,
 * 5 diffusion, 6 the rotation in degrees; a value equal to the image's sends nothing.
 */
class EffectParamUpdater(
    private val image: ImageElement,
    private val viewModel: ProjectEditorViewModel,
    private val element: TemplateEditorElementSnapshot,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val (key, current) = when (kind) {
            1 -> "brightness" to image.brightness
            2 -> "contrast" to image.contrast
            3 -> "saturation" to image.saturation
            4 -> "threshold" to image.threshold
            5 -> "diffusion" to image.diffusion
            else -> "rotation_degrees" to image.rotationDegrees
        }
        val number = when (current) {
            is Int -> (value as Number).toInt()
            else -> (value as Number).toFloat()
        }
        if (number != current) {
            val text = if (number is Float) EditorComponents.formatFloatValue(number) else number.toString()
            viewModel.patchElement(element.path, "{\"$key\":$text}")
        }
    }
}

/**
 * ComposeLambda kind 5's X and Y handlers (kind 0: x, 1: y): the element moves to the new value,
 * keeping the other (moveElement takes its place in its group).
 */
class ElementPositionFields(
    private val snapshot: TemplateEditorElementSnapshot,
    private val viewModel: ProjectEditorViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val item = snapshot.item
        val next = (value as Number).toInt()
        val x = if (kind == 0) next else item.x
        val y = if (kind == 0) item.y else next
        if ((x != item.x || y != item.y) && viewModel.moveElement(snapshot.path, x, y)) {
            viewModel.requestRefresh()
        }
    }
}

/** ComposeLambda kind 8's handler (its ResizeHandler kind 9): a rectangle's new colour. */
class RectangleColorUpdater(
    private val rectangle: Rectangle,
    private val viewModel: ProjectEditorViewModel,
    private val snapshot: TemplateEditorElementSnapshot,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val color = value as String
        if (color != rectangle.color) {
            viewModel.patchElement(snapshot.path, "{\"color\":\"${color.escapeJsonString()}\"}")
        }
    }
}
