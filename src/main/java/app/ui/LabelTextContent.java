/*
 * Draws a short label whose text is a format string filled in with value. Kind 0 uses a bold
 * labelMedium style in the onPrimaryContainer colour, and kind 1 uses labelMedium in
 * onSecondaryContainer. Any other kind gets plain text. Compose calls it with a composer and
 * change flags, and each branch either draws its text or skips its group.
 */
package app.ui;

import app.functions.Function2;
import app.i18n.StringResources;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import compose.ColorScheme;
import compose.PaddingKt;
import compose.TextKt;

public final class LabelTextContent implements Function2 {
    public final int kind;
    public final int value;

    /**
     * value comes before kind, the reverse of the field order, so LabelTextContent(5, 1) shows 5
     * in the kind 1 style.
     */
    public LabelTextContent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // shouldExecute receives whether the low two bits differ from 2 and bit 0 of
                // changedArg. When it returns false, no text is drawn and skipToGroupEnd is called
                // instead.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // value is boxed and put in place of %s, so a value of 12 gives text that
                    // begins with 12.
                    String text = StringResources.stringResource("%s 台", new Object[]{this.value}, composer);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    // Only kind 0 sets a font weight.
                    FontWeight weight = FontWeight.Companion.getBold();
                    long color = ColorScheme.getOnPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    TextKt.Text(text, PaddingKt.padding(Modifier.Companion, 10, 3), color, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0,
                            textStyle, composer, 1572912, 0, 131000);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String text = StringResources.stringResource("%s 积分", new Object[]{this.value}, composer);
                    // Uses the same first two modifier arguments as kind 0 but a different third
                    // one. The colour is onSecondaryContainer instead of onPrimaryContainer.
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, 10, 6);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelMedium();
                    TextKt.Text(text, modifier, ColorScheme.getOnSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Any kind other than 0 or 1 ends up here. value becomes the upper end of the
                    // 1-%s range in the format, so 20 shows 1-20, and no modifier, colour or style
                    // of its own is passed.
                    TextKt.Text(StringResources.stringResource("倒计时文本(1-%s 字)", new Object[]{this.value}, composer), null,
                            0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
