package app.editor;

public final class ValueAction implements a7.a_2 {

    public final int mode;
    public final float scale;
    public final e1.j1_2 holder;
    public final Object state;

    public ValueAction(float scale, e1.j1_2 state, e1.j1_2 holder) {
        this.mode = 0;
        this.scale = scale;
        this.state = state;
        this.holder = holder;
    }

    public ValueAction(n.c_2 state, float scale, e1.p1_2 holder) {
        this.mode = 1;
        this.state = state;
        this.scale = scale;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 writes the formatted scale into state, then sets holder to true.
            case 0:
                ((e1.j1_2) this.state).setValue(EditorComponents.formatFloatOrZero(this.scale));
                this.holder.setValue(Boolean.TRUE);
                return p6.a0_2.a;
            default:
                n.c_2 animatable = (n.c_2) this.state;
                e1.p1_2 scoreHolder = (e1.p1_2) this.holder;
                float value = 0.0f;
                // A zero holder value leaves the result at 0 and avoids dividing by zero.
                if (scoreHolder.h() != 0.0f) {
                    // Normalized position clamped to [-1, 1], then eased by magnitude.
                    float ratio = a.a_2.n(((Number) animatable.d()).floatValue() / scoreHolder.h(), -1.0f, 1.0f);
                    float magnitude = Math.abs(ratio);
                    // Sign follows the ratio and magnitude eases through n.x_2.a. Ratio -0.5 with
                    // scale 10 gives -10 times b(0.5).
                    value = (Math.signum(ratio) * this.scale) * n.x_2.a.b(magnitude);
                }
                return value;
        }
    }
}
