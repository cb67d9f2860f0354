package app.ble.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.fetch.ImageHistoryViewModel
import app.firmware2.ImageConfig
import app.i18n.StringResources

// CropPanelContent's pieces that R8 had merged into classes no file holds: the 处理算法 card
// (AlgorithmSectionContent) and the preview box's background (PreviewModifierBlock). Written from
// the call sites, the ImageConfig fields and the screen's strings (in their Localizer order). The
// preview card's content is app.ui.ComposeLambdaCase kind 2.

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, body: @Composable () -> Unit) {
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}

/**
 * The 处理算法 card (kind 0): the 抖动设置 chips (one per DitherAlgorithm, SegmentedOptionsLambda
 * kind 2), the 黑白 / 黑白红 choice (kind 1), then one slider per tuning value of the edited
 * ImageConfig: 亮度 -100..100, 对比度 and 饱和度 0..200, 扩散 0..100, 阈值 0..255. A slider writes
 * the edited config through viewModel.previewState (= imageConfig), as the chips do.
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
            // The first commit's LabeledSlider rows; each slider's change is ParamUpdater (kinds 0-4:
            // 亮度, 对比度, 饱和度, 扩散, 阈值), which rebuilds the edited config with that one value.
            val tuning = { kind: Int -> ParamUpdater(viewModel, editable, kind) as (Float) -> Unit }
            LabeledSlider(StringResources.localized("亮度"), config.brightness, -100f..100f, onValueChange = tuning(0))
            LabeledSlider(StringResources.localized("对比度"), config.contrast, 0f..200f, onValueChange = tuning(1))
            LabeledSlider(StringResources.localized("饱和度"), config.saturation, 0f..200f, onValueChange = tuning(2))
            LabeledSlider(StringResources.localized("扩散"), config.diffusion, 0f..100f, onValueChange = tuning(3))
            LabeledSlider(StringResources.localized("阈值"), config.threshold.toFloat(), 0f..255f, onValueChange = tuning(4))
        }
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

