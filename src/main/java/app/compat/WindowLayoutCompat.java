/*
 * Static wrappers for three platform tasks: starting a text-classification request, turning on
 * fallback line spacing in a StaticLayout.Builder, and choosing how a window lays out around a
 * display cutout. The cutout setters only change the LayoutParams object; the window sees the
 * change once those params are applied to it.
 */
package app.compat;

import android.text.StaticLayout;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;

public abstract class WindowLayoutCompat {
    public static TextClassification.Request.Builder newClassificationRequestBuilder(CharSequence charSequence,
            int n, int n2) {
        // n and n2 are the start and end indices of the span of charSequence to classify.
        return new TextClassification.Request.Builder(charSequence, n, n2);
    }

    public static void noOp() {}

    public static void useLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        // Line height then also accounts for glyphs drawn from fallback fonts, which would
        // otherwise risk being clipped.
        builder.setUseLineSpacingFromFallbacks(true);
    }

    // Cutout mode 1: short edges.
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    // Cutout mode 3: always.
    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
