/*
 * Composables and size constants around a text selection handle. DrawShadow shows content in a
 * handle popup anchored at the shape's top center. Spacer draws a fixed-size spacer that uses the
 * handle color from the current text selection colors. Each one folds parameter changes into a
 * dirty word, skips when the composer allows it, and registers a restart lambda that calls it
 * again with the same arguments.
 */
package app.compose;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import app.action.DispatchLambda;
import app.ble.ui.ProjectLambda;
import app.functions.Function1;
import app.runtime.DelayedLambda;
import app.surface.SurfaceContent;
import compose.SizeKt;

public abstract class ShadowDefaults {
    public static final float defaultVariance;
    public static final float defaultSigma;

    static {
        defaultVariance = 25;
        // 50 / 2.4142137, or about 20.71; Spacer passes it together with defaultVariance (25) as
        // its two size arguments.
        defaultSigma = (defaultVariance * 2.0f) / 2.4142137f;
    }

    public static final void DrawShadow(OffsetProvider shape, Modifier modifier, long j, Composer composer, int dirty) {
        composer.startRestartGroup(1776202187);
        // Bits 1-2 record whether shape changed (4) or not (2), and bits 4-5 do the same for
        // modifier (32 or 16). Bit 7 is always set for j, so j never counts as changed.
        int i = (composer.changed(shape) ? 4 : 2) | dirty | (composer.changed(modifier) ? 32 : 16) | 128;
        // The mask 147 keeps bit 0 plus those slots. The body is skipped only when the masked
        // value equals 146 (shape and modifier unchanged, force bit clear) and the composer
        // agrees.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            composer.startDefaults();
            // Unless bit 0 of dirty is set and the stored defaults are still valid, j is replaced
            // by the fixed default packed value before it is used.
            if ((dirty & 1) == 0 || composer.getDefaultsInvalid()) {
                j = 9205357640488583168L;
            } else {
                composer.skipToGroupEnd();
            }
            // Clears bits 7 to 9, the j slot, once the defaults are settled.
            i = i & (-897);
            composer.endDefaults();
            int dirty2 = i & 14;
            // The remembered semantics lambda is rebuilt only on the first composition or when
            // shape changed, so the shape it captures stays current.
            boolean shapeChanged = (dirty2 == 4) | false;
            Object remembered = composer.rememberedValue();
            if (shapeChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new DispatchLambda(20, shape);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            Modifier clickable = SemanticsModifierKt.semantics(modifier, false, (kotlin.jvm.functions.Function1) function1);
            AndroidSelectionHandles_androidKt.HandlePopup(shape, Alignment.Companion.getTopCenter(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1653527038, true, new SurfaceContent(j, clickable), composer, 54), composer, dirty2 | 432);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the original dirty word and the j in use after the
            // defaults step.
            scope.updateScope(new ProjectLambda(shape, modifier, j, dirty));
        }
    }

    public static final void Spacer(Modifier modifier, Composer composer, int dirty, int defaults) {
        composer.startRestartGroup(694251107);
        int useDefault = defaults & 1;
        // When bit 0 of defaults is set, the modifier slot is set to 6 instead of comparing the
        // caller's modifier.
        int dirty1 = useDefault != 0 ? dirty | 6 : (composer.changed(modifier) ? 4 : 2) | dirty;
        if (composer.shouldExecute((dirty1 & 3) != 2, dirty1 & 1)) {
            if (useDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier sized = SizeKt.size(modifier, defaultSigma, defaultVariance);
            // The handle color is read from the nearest LocalTextSelectionColors on every
            // composition and handed to the cache lambda, so a color change reaches the drawing.
            long color = compose.TextSelectionColors.getHandleColor((TextSelectionColors) composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors()));
            SpacerKt.Spacer(DrawModifierKt.drawWithCache(sized, new DelayedLambda(1, color)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Built with the possibly replaced modifier and the original dirty and defaults; kind
            // 0 of PreviewLayoutCallback calls this method again.
            scope.updateScope((kotlin.jvm.functions.Function2) new PreviewLayoutCallback(modifier, dirty, defaults));
        }
    }
}
