package app.render2;

import android.text.TextPaint;

import b2.t_2;
import b2.v_2;
import b2.z0_2;

import app.project.o_2;
import app.project.p0_2;
import app.project.r_2;
import app.project.w_2;
import app.project.y_2;

import java.util.ArrayList;

public abstract class TextLayoutUtils {
    public static final BooleanState defaultValue = new BooleanState(false);

    /**
     * Returns false only when the nested value equals 1; a missing c or b counts as default.
     */
    public static final boolean isDefaultMode(p0_2 textStyle) {
        w_2 requestUtils;
        g3.k_2 composeScreens;
        y_2 deviceType = textStyle.c;
        if (deviceType == null || (requestUtils = deviceType.b) == null) {
            composeScreens = null;
        } else {
            int i = requestUtils.b;
            composeScreens = new g3.k_2(i);
        }
        if (composeScreens != null) {
            int i2 = composeScreens.a;
            if (i2 == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws paragraphs in list order, and after each one calls canvas.l with 0 and that
     * paragraph's b() value.
     */
    public static final void drawParagraphs(o_2 warningState, v_2 canvas, t_2 failedState, float f, z0_2 shadow, r3.l_2 workMode, d2.e_2 drawStyle) {
        ArrayList arrayList = warningState.h;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            r_2 loadingState = (r_2) arrayList.get(i);
            loadingState.a_3.g(canvas, failedState, f, shadow, workMode, drawStyle);
            canvas.l(0.0f, loadingState.a_3.b());
        }
    }

    public static final void applyAlpha(TextPaint textPaint, float f) {
        // NaN leaves the paint's alpha untouched.
        if (Float.isNaN(f)) {
            return;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        // Clamps to [0, 1], then scales: 0.5 gives 128 (127.5 rounded), and 1.5 gives 255.
        textPaint.setAlpha(Math.round((f > 1.0f ? 1.0f : f) * 255));
    }
}
