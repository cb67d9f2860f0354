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
 * content for the selected element: the first commit's ItemBuilder, whose build runs the member
 * EditorPanelProvider overrides (buildEditorSections).
 */
interface EditorPanelContentProvider : ItemBuilder {
    fun buildEditorSections(
        viewModel: ProjectEditorViewModel,
        element: TemplateEditorElementSnapshot,
        uiState: TemplateEditorUiState,
        onPickImage: () -> Unit,
    ): List<EditorSection>

    override fun build(
        editorViewModel: ProjectEditorViewModel,
        snapshot: TemplateEditorElementSnapshot,
        uiState: TemplateEditorUiState,
        onGroupClick: Function0<*>,
    ): List<*> = buildEditorSections(editorViewModel, snapshot, uiState) { onGroupClick.invoke() }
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
 * 图片: the first commit's image controls, app.ui.ComposeLambdaCase kind 4 (TemplateEditorControls.elementControls:
 * 更换图片 runs [onPickImage], 还原横纵比, the rotation, the scaling, the algorithm and the colours).
 */
@Composable
fun ColumnScope.ImagePanel(
    viewModel: ProjectEditorViewModel,
    image: ImageElement,
    onPickImage: () -> Unit,
    element: TemplateEditorElementSnapshot,
) {
    app.ui.ComposeLambdaCase(viewModel, image, onPickImage, element).invoke(null, currentComposer, 0)
}

/**
 * 抖动: the adjustments (ComposeLambda kind 7: imageAdjustmentSection); the algorithm and the
 * colours are the image controls' (ImagePanel).
 */
@Composable
fun ColumnScope.DitheringPanel(
    image: ImageElement,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
) {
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
 * 样式 of a text: its font (the menu of 系统字体, 自定义字体, 云端字体 and the operations), size, clip
 * and colour: the first commit's font row, app.ui.ComposeLambdaCase kind 6 (TemplateEditorControls.fontControls).
 */
@Composable
fun ColumnScope.TextStylePanel(
    text: TextElement,
    viewModel: ProjectEditorViewModel,
    element: TemplateEditorElementSnapshot,
    uiState: TemplateEditorUiState,
) {
    app.ui.ComposeLambdaCase(viewModel, element, text, uiState, 6).invoke(null, currentComposer, 0)
}

/**
 * ComposeLambda kind 7's adjustment handlers, numbered in imageAdjustmentSection's argument order
 * (the written AdjustmentSliders'): 1 brightness, 2 contrast, 3 saturation, 4 threshold,
 * 5 diffusion, 6 the rotation in degrees; a value equal to the image's sends nothing. Kinds 7, 8
 * and 0 are the image controls' (ComposeLambdaCase kind 4, its ElementUpdateLambda): the scaling,
 * the algorithm and the colours (a list, sent as an array), each sent as it is handed on.
 */
class EffectParamUpdater(
    private val image: ImageElement,
    private val viewModel: ProjectEditorViewModel,
    private val element: TemplateEditorElementSnapshot,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 7 || kind == 8 || kind == 0) {
            val key = when (kind) {
                7 -> "scale_mode"
                8 -> "dithering"
                else -> "included_colors"
            }
            val json = org.json.JSONObject()
            json.put(key, if (value is List<*>) org.json.JSONArray(value) else value)
            viewModel.patchElement(element.path, json.toString())
            return
        }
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
