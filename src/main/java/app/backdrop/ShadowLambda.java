package app.backdrop;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.util.MathHelpersKt;

import compose.Color;

import kotlin.Unit;

/**
 * kind selects one of four uses of the same DragState: 0 ends a drag, 1 reads the value, 2
 * builds an InnerShadow, and anything else returns a lerp.
 */
public final class ShadowLambda implements Function0 {
    public final int kind;
    public final DragState myState;
    @Override
    public final Object invoke() {
        DragState dragState;
        switch (this.kind) {
            case 0: {
                dragState = this.myState;
                // The callback runs before releaseDrag, so it sees the state as it was when the drag
                // ended.
                dragState.onDragStopped.invoke(dragState);
                dragState.releaseDrag();
                return Unit.INSTANCE;
            }
            case 1: {
                return ((Number) this.myState.valueAnimatable.getValue()).floatValue();
            }
            case 2: {
                dragState = this.myState;
                // Radius and alpha both follow the press progress. For example, progress 0.5 gives radius 4 and
                // alpha 0.5.
                float radius = dragState.getPressProgress() * 8;
                long color = Color.copy(0.15F, Color.Black);
                float alpha = dragState.getPressProgress();
                // Mask 18 sets bits 2 and 16, which the constructor never tests, so the given
                // radius, color and alpha are all kept.
                return new InnerShadow(radius, alpha, 18, color);
            }
            default:
                return MathHelpersKt.lerp(1.0F, 1.2F, this.myState.getPressProgress());
        }
    }

    public ShadowLambda(DragState dragState, int i) {
        super();
        this.kind = i;
        this.myState = dragState;
    }
}
