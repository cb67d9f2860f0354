/*
 * Zooms the element canvas about its center by a fixed step: kind 0 scales by 1.25 and any other
 * kind by 0.8. invoke reads the current size and asks ElementCanvasKt.scaleElement for a new
 * canvas state, using the current scale and offsets and the min and max scale states. It then
 * passes that state to ElementCanvasKt.restartAnimation with the scope and the animation and
 * target states.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomOnSizeAction implements Function0 {
    public final int kind;

    public final MutableState minScaleState;

    public final MutableState maxScaleState;

    public final MutableState sizeState;

    public final MutableState canvasScaleState;

    public final MutableState offsetXState;

    public final MutableState offsetYState;

    public final CoroutineScope scope;

    public final MutableState animationState;

    public final MutableState targetState;

    public ZoomOnSizeAction(MutableState minScaleState, MutableState maxScaleState, MutableState sizeState, MutableState canvasScaleState, MutableState offsetXState, MutableState offsetYState, CoroutineScope coroutineScope, MutableState animationState, MutableState targetState, int kind) {
        this.kind = kind;
        this.minScaleState = minScaleState;
        this.maxScaleState = maxScaleState;
        this.sizeState = sizeState;
        this.canvasScaleState = canvasScaleState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
        this.scope = coroutineScope;
        this.animationState = animationState;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State size = this.sizeState;
                // The packed IntSize holds the width in the high 32 bits and the height in the low
                // 32. Each is cast to int before widening to float, so a size of 400 by 300 gives
                // width 400.0 and height 300.0.
                float width = (int) (compose.IntSize.unbox(size.getValue()) >> 32);
                float height = (int) (compose.IntSize.unbox(size.getValue()) & 4294967295L);
                // With zero or negative width or height, nothing is scaled or animated and invoke
                // just returns Unit.
                if (width > 0.0f && height > 0.0f) {
                    // Pack the canvas center (half width, half height) into one long
                    long center = (((long) Float.floatToRawIntBits(width / 2.0f)) << 32) | (Float.floatToRawIntBits(height / 2.0f) & 4294967295L);
                    CanvasState scaledElement = ElementCanvasKt.scaleElement(center, 1.25f, width, height, ((Number) this.minScaleState.getValue()).floatValue(), ((Number) this.maxScaleState.getValue()).floatValue(), ElementCanvasKt.toTriple(this.canvasScaleState, this.offsetXState, this.offsetYState));
                    ElementCanvasKt.restartAnimation(this.scope, this.animationState, this.canvasScaleState, this.offsetXState, this.offsetYState, this.targetState, scaledElement);
                }
                return kotlin.Unit.INSTANCE;
            default:
                State size2 = this.sizeState;
                float width2 = (int) (compose.IntSize.unbox(size2.getValue()) >> 32);
                float height2 = (int) (compose.IntSize.unbox(size2.getValue()) & 4294967295L);
                if (width2 > 0.0f && height2 > 0.0f) {
                    // Same packing as the kind 0 branch: the float bits of half the width go in
                    // the high word, and the mask keeps the height bits from sign-extending into
                    // it. For 400 by 300 the halves are 200.0 and 150.0.
                    long center2 = (((long) Float.floatToRawIntBits(width2 / 2.0f)) << 32) | (Float.floatToRawIntBits(height2 / 2.0f) & 4294967295L);
                    // 0.8 is the reciprocal of 1.25, so the two kinds multiply by inverse factors.
                    CanvasState scaledElement2 = ElementCanvasKt.scaleElement(center2, 0.8f, width2, height2, ((Number) this.minScaleState.getValue()).floatValue(), ((Number) this.maxScaleState.getValue()).floatValue(), ElementCanvasKt.toTriple(this.canvasScaleState, this.offsetXState, this.offsetYState));
                    ElementCanvasKt.restartAnimation(this.scope, this.animationState, this.canvasScaleState, this.offsetXState, this.offsetYState, this.targetState, scaledElement2);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
