/*
 * Renders one string in one of ten ways, chosen by an integer kind fixed at construction. Kinds 0,
 * 5, 6 and the default delegate to other composables with a forced flag word and ignore
 * changedArg. Kinds 1 to 4, 7 and 8 check the changed bits first and then call Text with message,
 * differing only in modifier, color or style. Both constructors store the same two fields.
 */
package app.ui7;


import compose.TextKt;
import app.functions.Function1;
import app.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import app.ui9.AboutScreenKt;
import app.ui9.ScreenComposablesKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;
import slots.SlotLambda;

public final class SwitchLambda implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 8, negative ones included, falls to the
     * StatusText default.
     */
    public final int switchingField;
    public final String message;

    public SwitchLambda(String message, int kind) {
        this.switchingField = kind;
        this.message = message;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch(this.switchingField) {
            case 0: {
                composer = (Composer)composerArg;
                // updateChangedFlags(1) sets only bit 0, forcing HelpTooltip to run with no other
                // change information.
                ComposeComponentsKt.HelpTooltip(this.message, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // (changed & 3) != 2 is true unless the low two bits are exactly 2; with changed =
                // 2 the composer may decide to skip, and skipToGroupEnd then keeps the earlier
                // output.
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = this.message;
                    TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The semantics block is created once, on the first composition while the slot
                    // still holds the empty sentinel, and the same SlotLambda(25) instance is
                    // reused on every later recomposition.
                    Object remembered = composer.rememberedValue();
                    if(remembered == Composer.Companion.getEmpty()) {
                        remembered = new SlotLambda(25);
                        composer.updateRememberedValue(remembered);
                    }

                    Function1 semanticsBlock = (Function1)remembered;
                    // The text's own semantics are cleared and replaced by whatever the block
                    // sets, and this element is passed to Text as its modifier.
                    ClearAndSetSemanticsElement clickHandler = new ClearAndSetSemanticsElement((kotlin.jvm.functions.Function1) semanticsBlock);
                    TextKt.Text(this.message, clickHandler, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFC);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = this.message;
                    TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String text = this.message;
                    TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                composer = (Composer)composerArg;
                // Like kinds 0 and 6, sectionTitle receives only the forced bit, so it always runs
                // when this lambda is invoked.
                AboutScreenKt.sectionTitle(this.message, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                composer = (Composer)composerArg;
                String text = this.message;
                ScreenComposablesKt.PublishStatusLabel(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The color is read from the current MaterialTheme on each run, so a change of
                    // theme colors updates the text.
                    long color = compose.ColorScheme.getOnSurface(compose.MaterialTheme.getColorScheme(composer));
                    TextKt.Text(this.message, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFA);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the style is taken from the theme (bodyMedium); color and the other
                    // arguments stay at their zero or null values.
                    TextStyle textStyle = compose.MaterialTheme.getTypography(composer).getBodyMedium();
                    TextKt.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 0x1FFFE);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerArg;
                ScreenComposablesKt.StatusText(this.message, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The middle int is ignored; this constructor builds the same object as the two-argument one.
     */
    public SwitchLambda(String message, int unused, int kind) {
        this.switchingField = kind;
        this.message = message;
    }
}
