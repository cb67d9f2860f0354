/*
 * Holds one shared Paint created at class load with its alpha mode set to 0.
 */
package app.backdrop;

import graphics.BitmapResults;
import graphics.Paint;

public abstract class ShadowDefaults {

    public static final Paint defaultPaint;
    static {
        Paint paint = BitmapResults.createPaint();
        paint.setAlphaMode(0);
        defaultPaint = paint;
    }
}
