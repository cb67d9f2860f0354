package app.layout

/**
 * The layout app.activation.ProvisionScreenContent kind 6 restarts (Column.layout over a modifier,
 * a DragTip, a SpanUtils, a CaptureSpec and content); no file holds it or what its types are.
 */
class DragTip

class SpanUtils

class CaptureSpec

object Column {
    @JvmStatic
    fun layout(
        modifier: app.modifier.Modifier, tip: DragTip, spans: SpanUtils, capture: CaptureSpec,
        content: app.lambdas.ActionFunction, composer: runtime.Composer, changed: Int,
    ): Unit = throw IllegalStateException("not written: Column.layout (DragTip, SpanUtils, CaptureSpec)")
}
