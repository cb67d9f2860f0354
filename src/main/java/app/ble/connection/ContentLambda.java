package app.ble.connection;

import app.ble.connection.b2_2;
import app.ble.connection.v1_2;

public final class ContentLambda implements a7.e_2 {
    public final a7.a_2 $onDismiss;
    public final o1.f_2 $shape;
    public final u1.q_2 $modifier;
    public final a7.e_2 $content;
    public final b2.a1_2 $textStyle;
    public final float $elevation;
    public final v1_2 $properties;
    public final w3.w_2 $sheetState;
    public final o1.f_2 $contentShape;

    public ContentLambda(a7.a_2 action, o1.f_2 actionFunction, u1.q_2 modifier, a7.e_2 function2, b2.a1_2 fontSpec, float f, v1_2 properties, w3.w_2 sheetState, o1.f_2 actionFunction2, int flags) {
        this.$onDismiss = action;
        this.$shape = actionFunction;
        this.$modifier = modifier;
        this.$content = function2;
        this.$textStyle = fontSpec;
        this.$elevation = f;
        this.$properties = properties;
        this.$sheetState = sheetState;
        this.$contentShape = actionFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e1.n0_2 composer = (e1.n0_2) obj;
        int changed = e1.t_2.x(100666423);
        b2_2.a(this.$onDismiss, this.$shape, this.$modifier, this.$content, this.$textStyle, this.$elevation, this.$properties, this.$sheetState, this.$contentShape, composer, changed);
        return p6.a0_2.a;
    }
}
