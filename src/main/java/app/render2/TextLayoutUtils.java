/*
 * Helpers for drawing Compose text on Android. They check a TextStyle's emoji support mode, paint
 * a MultiParagraph one paragraph at a time down a canvas, and clamp an alpha fraction onto a
 * TextPaint. defaultValue is a shared BooleanState fixed at false.
 */
package app.render2;

import android.text.TextPaint;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.List;

public abstract class TextLayoutUtils {
    public static final BooleanState defaultValue = new BooleanState(false);

    /**
     * Returns false only when the style has a platform paragraph style whose emoji support match
     * is 1. A missing platform style or paragraph style counts as the default.
     */
    public static final boolean isDefaultMode(TextStyle textStyle) {
        PlatformParagraphStyle requestUtils;
        Integer composeScreens;
        PlatformTextStyle deviceType = textStyle.getPlatformStyle();
        if (deviceType == null || (requestUtils = deviceType.getParagraphStyle()) == null) {
            composeScreens = null;
        } else {
            int i = compose.PlatformParagraphStyle.getEmojiSupportMatch(requestUtils);
            composeScreens = Integer.valueOf(i);
        }
        if (composeScreens != null) {
            int i2 = composeScreens.intValue();
            if (i2 == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws paragraphs in list order, and after each one calls canvas.translate with 0 and that
     * paragraph's height.
     */
    public static final void drawParagraphs(MultiParagraph warningState, Canvas canvas, Brush failedState, float f, Shadow shadow, TextDecoration workMode, DrawStyle drawStyle) {
        List arrayList = warningState.getParagraphInfoList$ui_text();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ParagraphInfo loadingState = (ParagraphInfo) arrayList.get(i);
            compose.Paragraph.paint(loadingState.getParagraph(), canvas, failedState, f, shadow, workMode, drawStyle);
            // The translations add up and are not undone here, so the canvas ends shifted down by
            // the sum of all paragraph heights.
            canvas.translate(0.0f, loadingState.getParagraph().getHeight());
        }
    }

    public static final void applyAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint's alpha unchanged.
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        // Clamps to [0,1], then scales to 0..255 with rounding. For example, 0.5 gives
        // round(127.5) = 128, 1.4 gives 255, and -0.2 gives 0.
        textPaint.setAlpha(Math.round((f > 1.0f ? 1.0f : f) * 255));
    }
}
