package app.compose;

import app.color.BitmapResults;
import app.color.ColorKt;
import app.functions.Action;

public final class DefaultInsetsProvider implements Action {
    public static final DefaultInsetsProvider INSTANCE = new DefaultInsetsProvider();

    /**
     * Returns a new color object on each call, built from a fixed packed constant.
     */
    @Override
    public final Object invoke() {
        long packed = BitmapResults.packColor(1308617531);
        return new ColorKt(packed);
    }
}
