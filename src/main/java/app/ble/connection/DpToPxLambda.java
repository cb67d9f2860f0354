package app.ble.connection;

/**
 * Every kind yields density.Y(dp), boxed as a Float.
 */
public final class DpToPxLambda implements a7.a_2 {
    public final int kind;
    public final s3.c_2 density;
    public final float dp;

    public DpToPxLambda(s3.c_2 density, float dp, int kind) {
        this.kind = kind;
        this.density = density;
        this.dp = dp;
    }

    @Override
    public final Object invoke() {
        float result;
        
        switch (this.kind) {
            case 0:
                result = density.Y(this.dp);
                break;
            default:
                result = density.Y(this.dp);
                break;
        }
        
        return Float.valueOf(result);
    }
}
