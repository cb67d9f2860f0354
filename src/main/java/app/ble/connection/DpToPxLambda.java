/*
 * Defers a dp-to-pixel conversion. The density and dp are captured at construction, and each
 * invoke converts them again through compose.Density.toPx, so the result follows the captured
 * Density object rather than a value computed up front.
 */
package app.ble.connection;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;

/**
 * Every kind yields density.toPx(dp), boxed as a Float.
 */
public final class DpToPxLambda implements Function0 {
    public final int kind;
    public final Density density;
    public final float dp;

    public DpToPxLambda(Density density, float dp, int kind) {
        this.kind = kind;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        float result;
        
        switch (this.kind) {
            case 0:
                result = compose.Density.toPx(density, this.dp);
                break;
            default:
                result = compose.Density.toPx(density, this.dp);
                break;
        }
        
        // The float is boxed because Function0.invoke returns Object.
        return Float.valueOf(result);
    }
}
