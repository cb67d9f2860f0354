package app.ble.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.i18n.StringResources

// CropPanelContent's pieces that R8 had merged into classes no file holds: the 处理算法 card
// (AlgorithmSectionContent), the preview box's background (PreviewModifierBlock) and the preview
// card's content (components.PreviewContentLambda). Written from the call sites, the ImageConfig
// fields and the screen's strings (in their Localizer order).

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, body: @Composable () -> Unit) {
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * The 处理算法 card (kind 0): the 抖动设置 chips (one per DitherAlgorithm, SegmentedOptionsLambda
 * kind 2), the 黑白 / 黑白红 choice (kind 1), then one slider per tuning value of the edited
 * ImageConfig: 亮度 -100..100, 对比度 and 饱和度 0..200, 扩散 0..100, 阈值 0..255. A slider writes
 * the edited config through viewModel.imageConfig, as the chips do.
 */
class AlgorithmSectionContent(
    val viewModel: ImageHistoryViewModel,
    val state: State<*>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        emit(composer) {
            @Suppress("UNCHECKED_CAST")
            val editable = state as MutableState<*>
            val config = state.value as ImageConfig
            Text(StringResources.localized("抖动设置"), style = MaterialTheme.typography.titleSmall)
            val chips = SegmentedOptionsLambda(viewModel, editable, 2)
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                @Suppress("UNCHECKED_CAST")
                compose.asComposable<@Composable FlowRowScope.() -> Unit>(chips)()
            }
            val modes = SegmentedOptionsLambda(viewModel, editable, 1)
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                @Suppress("UNCHECKED_CAST")
                compose.asComposable<@Composable SingleChoiceSegmentedButtonRowScope.() -> Unit>(modes)()
            }
            TuningSlider("亮度", config.brightness, -100f..100f) { v -> viewModel.imageConfig.value = config.copy(brightness = v) }
            TuningSlider("对比度", config.contrast, 0f..200f) { v -> viewModel.imageConfig.value = config.copy(contrast = v) }
            TuningSlider("饱和度", config.saturation, 0f..200f) { v -> viewModel.imageConfig.value = config.copy(saturation = v) }
            TuningSlider("扩散", config.diffusion, 0f..100f) { v -> viewModel.imageConfig.value = config.copy(diffusion = v) }
            TuningSlider("阈值", config.threshold.toFloat(), 0f..255f) { v -> viewModel.imageConfig.value = config.copy(threshold = v.toInt()) }
        }
    }
}

/** One tuning row: the label and its value, then the slider. */
@Composable
private fun TuningSlider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) {
    Column {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text(StringResources.localized(label), style = MaterialTheme.typography.bodyMedium)
            Text(value.toInt().toString(), style = MaterialTheme.typography.bodyMedium)
        }
        Slider(value = value, onValueChange = onChange, valueRange = range)
    }
}

/**
 * The preview box's background (kind 0): paints the top `height` px of the box in `color` (the
 * screen's surface), so the cards scrolling up pass under the preview.
 */
class PreviewModifierBlock(val height: Float, val kind: Int, val color: Long) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(color.toULong()), Offset.Zero, Size(scope.size.width, height))
    }
}

/**
 * The preview card (kind 2). Without a chosen screen size it asks for one (请先在下方选择屏幕尺寸);
 * without an image it shows the content size and 点击选择图片; otherwise the rendered preview. A
 * tap picks an image (onPickImage); a spinner covers the card while the preview is rendered.
 */
class PreviewContentLambda(
    val onPickImage: Function0<Unit>,
    val imageState: State<*>,
    val loadingState: State<*>,
    val specState: State<*>,
    val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        emit(composer) {
            val spec = specState.value as ImageConfig
            val image = imageState.value as ImageBitmap?
            Box(Modifier.fillMaxSize().clickable(enabled = spec.hasPreset(), onClick = onPickImage), contentAlignment = Alignment.Center) {
                when {
                    !spec.hasPreset() -> Text(
                        StringResources.localized("请先在下方选择屏幕尺寸"),
                        Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    )
                    image == null -> Text(
                        StringResources.localized("%s × %s\n点击选择图片", arrayOf(spec.contentWidth(), spec.contentHeight())),
                        Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                    )
                    else -> Image(image, StringResources.localized("预览"), Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                }
                if (loadingState.value == true) CircularProgressIndicator()
            }
        }
    }
}
