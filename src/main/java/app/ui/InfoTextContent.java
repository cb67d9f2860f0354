/*
 * Renders a text string with one of several fixed paddings, or delegates to
 * BleScreens.ColoredCaption, depending on classId. Each padded body reads the theme's small label
 * style on every run and passes the text and the long value straight to Text, skipping when the
 * changed flags permit. The first constructor pins the caption body. The second accepts any id,
 * and values outside 0 to 5 reach the default body.
 */
package app.ui;

import app.functions.Function2;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

/**
 * Text composable with one body per classId; bodies 1 to 5 and the default differ only in the two
 * padding values. The text style is the theme's labelSmall (GUESS: the recovered name was
 * typography.textStyle).
 */
public final class InfoTextContent implements Function2 {
    public final String text;
    /**
     * This class only passes it on: it is the third argument of Text in the padded bodies and the
     * second argument of ColoredCaption.
     */
    public final long timeout;
    /**
     * Set at construction and never changed; invoke switches on it on every call.
     */
    private final int classId;

    // Always selects body 0; the id argument is ignored.
    public InfoTextContent(int ignoredId, String string, long l) {
        this.classId = 0;
        this.text = string;
        this.timeout = l;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Body 0 is the only one without a skip check: it ignores the incoming flags and always
        // calls ColoredCaption.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                // The flags passed on are derived from the constant 1 rather than from obj2, which
                // this body never reads.
                int n12 = RecomposeScopeImplKt.updateChangedFlags(1);
                BleScreens.ColoredCaption(this.text, this.timeout, composer, n12);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The style is looked up from MaterialTheme during composition, so a theme
                    // change recomposes the text with the new style.
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
                    // Padding pair 5 and 2, the same as the default body, so id 1 and any id
                    // outside 0 to 5 look identical.
                    Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 5f, 2f);
                    compose.TextKt.Text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Here the modifier is built before the style; the order has no effect, since
                    // neither call depends on the other.
                    Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 8f, 4f);
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
                    compose.TextKt.Text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
                    // Body 3 has the widest first padding value, 10 against 4.
                    Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 10f, 4f);
                    compose.TextKt.Text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
                    Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 7f, 3f);
                    compose.TextKt.Text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
                    Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 6f, 2f);
                    compose.TextKt.Text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
                    Modifier modifier = compose.PaddingKt.padding(Modifier.Companion, 5f, 2f);
                    // Reached by any classId outside 0 to 5, including negative values.
                    compose.TextKt.Text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The trailing byte only keeps this signature apart from the other constructor; its value is
     * never stored.
     */
    public InfoTextContent(String string, long l, int n, byte marker) {
        this.classId = n;
        this.text = string;
        this.timeout = l;
    }
}
