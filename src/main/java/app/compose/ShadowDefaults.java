package app.compose;

import app.action.DispatchLambda;
import app.ble.ui.ProjectLambda;
import app.draw.BoxModifiers;
import app.foundation.Column;
import app.foundation.SizeModifiers;
import app.functions.Function1;
import app.lambda.ComposableLambdaFactory;
import app.modifier.Alignment;
import app.modifier.EmptyModifier;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.DelayedLambda;
import app.runtime.RecomposeScope;
import app.selection.HandleAnchor;
import app.selection.HandlePopup;
import app.selection.SelectionColors;
import app.selection.SelectionColorsLocal;
import app.semantics.ClickableModifier;
import app.surface.SurfaceContent;

public abstract class ShadowDefaults {
    public static final float defaultVariance;
    public static final float defaultSigma;

    static {
        defaultVariance = 25;
        // Worked value: defaultSigma = 25 * 2 / 2.4142137, about 20.71. Spacer passes both
        // constants to size.
        defaultSigma = (defaultVariance * 2.0f) / 2.4142137f;
    }

    public static final void DrawShadow(HandleAnchor shape, Modifier modifier, long j, Composer composer, int dirty) {
        composer.startRestartGroup(1776202187);
        // Each parameter takes 4 when changed and 2 when unchanged. shape uses the low slot (mask
        // 14) and modifier the next slot (32 or 16). 128 is always set for the third parameter.
        int i = (composer.changed(shape) ? 4 : 2) | dirty | (composer.changed(modifier) ? 32 : 16) | 128;
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            composer.startDefaults();
            // When defaults apply (bit 1 of dirty clear, or defaults invalidated), j is replaced
            // by a fixed value. Otherwise the caller's j is kept.
            if ((dirty & 1) == 0 || composer.getDefaultsInvalid()) {
                j = 9205357640488583168L;
            } else {
                composer.skipToGroupEnd();
            }
            // -897 clears bits 7 to 9 (mask 0x380), which is the slot of the defaulted third
            // parameter.
            i = i & (-897);
            composer.endDefaults();
            int dirty2 = i & 14;
            boolean shapeChanged = (dirty2 == 4) | false;
            Object remembered = composer.rememberedValue();
            // The click lambda is rebuilt only when shape changed or nothing is remembered yet.
            // Otherwise recomposition reuses the stored instance.
            if (shapeChanged || remembered == ComposerEmpty.EMPTY) {
                remembered = new DispatchLambda(20, shape);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            Modifier clickable = ClickableModifier.of(modifier, false, function1);
            HandlePopup.show(shape, Alignment.CENTER, ComposableLambdaFactory.create(-1653527038, new SurfaceContent(j, clickable), composer), composer, dirty2 | 432);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original dirty value, not the recomputed flags.
            scope.updateBlock = new ProjectLambda(shape, modifier, j, dirty);
        }
    }

    public static final void Spacer(Modifier modifier, Composer composer, int dirty, int defaults) {
        composer.startRestartGroup(694251107);
        int useDefault = defaults & 1;
        // A defaulted modifier is marked with 6, so it is never compared. Otherwise the modifier
        // is compared for change.
        int dirty1 = useDefault != 0 ? dirty | 6 : (composer.changed(modifier) ? 4 : 2) | dirty;
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 3) != 2)) {
            // The empty modifier is substituted only on this execute path. The restart block below
            // then captures whichever modifier is current.
            if (useDefault != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            Modifier sized = SizeModifiers.size(modifier, defaultSigma, defaultVariance);
            long color = ((SelectionColors) composer.consume(SelectionColorsLocal.CURRENT)).handleColor;
            Column.emit(composer, BoxModifiers.drawBehind(sized, new DelayedLambda(1, color)));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PreviewLayoutCallback(modifier, dirty, defaults);
        }
    }
}
