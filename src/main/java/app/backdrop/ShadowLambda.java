package app.backdrop;

import app.functions.Action;

import easing.CircleShape;

import graphics.ColorKt;

import lazy.Unit;

/**
 * kind selects one of four uses of the same DragState: 0 ends a drag, 1 reads the screen value, 2
 * builds an InnerShadow, and anything else returns a lerp.
 */
public final class ShadowLambda implements Action {
    public final int kind;
    public final DragState myState;
    @Override
    public final Object invoke() {
        DragState dragState;
        switch (this.kind) {
            case 0: {
                dragState = this.myState;
                // The callback runs before settle, so it sees the state as it was when the drag
                // ended.
                dragState.onDragEnd.invoke(dragState);
                dragState.settle();
                return Unit.INSTANCE;
            }
            case 1: {
                return ((Number) this.myState.screenProvider.getValue()).floatValue();
            }
            case 2: {
                dragState = this.myState;
                // Radius and alpha both follow value(). For example, value 0.5 gives radius 4 and
                // alpha 0.5.
                float radius = dragState.value() * 8;
                long color = ColorKt.copy(0.15F, ColorKt.BLACK);
                float alpha = dragState.value();
                // Mask 18 sets bits 2 and 16, which the constructor never tests, so the given
                // radius, color and alpha are all kept.
                return new InnerShadow(radius, alpha, 18, color);
            }
            default:
                return CircleShape.lerp(1.0F, 1.2F, this.myState.value());
        }
    }

    public ShadowLambda(DragState dragState, int i) {
        super();
        this.kind = i;
        this.myState = dragState;
    }
}
