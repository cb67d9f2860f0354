package app.editor

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

// The editor preview's names as app/ui/BleScanContent.kt (kind 1) calls them, where the build
// holds the piece under another name.

/** The editor's state as kind 1 reads it (its nine preview fields: app/ui/BleScanContentNames.kt). */
typealias EditorUiState = TemplateEditorUiState

/** The divider's drag: the first commit's DragGestureHandler (the split fraction's state, the view model's state). */
typealias DividerDragHandler = DragGestureHandler

/**
 * The preview's sizes in dp: the canvas's rounded corners, the divider's height (its handle is
 * 48 x 4 in it) and the least height the preview and the palette keep; splitFraction is
 * EditorScreens' clampedFraction (the divider's centre as a fraction of the height, kept inside
 * them). GUESS: the four sizes (no file holds them; 12 is the canvas's corner in the written
 * workspace, 24 the divider of the file's own example).
 */
object PreviewMetrics {
    @JvmField val cornerRadius: Float = 12f
    @JvmField val dividerHeight: Float = 24f
    @JvmField val minTopHeight: Float = 160f
    @JvmField val minBottomHeight: Float = 160f

    @JvmStatic
    fun splitFraction(value: Float, total: Float, actualSize: Float, minFraction: Float, maxFraction: Float): Float =
        clampedFraction(value, total, actualSize, minFraction, maxFraction)
}

/**
 * The preview canvas: the element canvas's 18-argument form (ElementCanvasKt.elementCanvas) with
 * the template's size kept at 1 or more (its view divides by it).
 */
@Suppress("UNCHECKED_CAST")
fun PreviewCanvas(
    shape: RoundedCornerShape, root: TemplateEditorElementItem, selectedPath: String, canvasWidth: Float, canvasHeight: Float,
    scalePercent: Float, offsetXPercent: Float, offsetYPercent: Float, image: ImageBitmap?,
    onPan: Function2<*, *, *>, onTransform: Function3<*, *, *, *>, onTap: Function2<*, *, *>, onMove: Function3<*, *, *, *>,
    onResize: Function5<*, *, *, *, *, *>, onGestureEnd: Function0<*>, modifier: Modifier, composer: Composer, changed: Int,
) = elementCanvas(
    shape, root, selectedPath, canvasWidth.coerceAtLeast(1f), canvasHeight.coerceAtLeast(1f), scalePercent, offsetXPercent,
    offsetYPercent, image, onPan as Function2<Float, Float, Unit>, onTransform as Function3<Float, Float, Float, Unit>,
    onTap as Function2<Float, Float, Unit>, onMove as Function3<String, Int, Int, Unit>,
    onResize as Function5<String, Float, Float, Float, Float, Unit>, onGestureEnd as Function0<Unit>, modifier, composer, changed,
)

/**
 * Kind 1's SideEffect: the measured size kept for the next pass. While [update] (a height to take:
 * no keyboard, a new width or none kept yet) it stores [width] and [height]; otherwise the kept
 * height stays (the keyboard shrinking the space does not move the divider).
 */
class PreviewSizeUpdater(
    private val update: Boolean,
    private val width: Float,
    private val height: Float,
    private val lastWidth: MutableFloatState,
    private val lastHeight: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        if (update) {
            lastWidth.floatValue = width
            lastHeight.floatValue = height
        }
    }
}
