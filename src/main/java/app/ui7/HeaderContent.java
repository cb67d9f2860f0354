package app.ui7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.functions.Function2;
import kotlin.Unit;

/**
 * Kind 0 renders source.text as a label, and any other kind renders source.badgeText as a badge.
 * The slots of one entry of MoreActionsMenu (ComposeLambda kind 14's FloatingActionButtonMenuItem):
 * UnitValue is FabMenuItem (text = label, selected = isSelected, badgeText = its icon, drawn by Icon).
 */
public final class HeaderContent implements Function2 {
    public final int switchingField;
    public final FabMenuItem source;

    public HeaderContent(FabMenuItem source, int kind) {
        this.switchingField = kind;
        this.source = source;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch(this.switchingField) {
            case 0: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                FabMenuItem source = this.source;
                String text = source.getLabel();
                TextStyle textStyle;
                // The two branches use different group keys, so each styling path keeps its own
                // group. Both groups are closed before the Text call.
                if(source.isSelected()) {
                    composer.startReplaceGroup(-1784997346);
                    // This copies the theme label style and replaces only the font weight
                    // (AppTheme.ErrorColor, a FontWeight: GUESS Bold); every other field is left as it is.
                    textStyle = compose.TextStyle.copy(compose.MaterialTheme.getTypography(composer).getLabelLarge(), 0L, 0L, FontWeight.Companion.getBold(), 16777211);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(-1784992848);
                    textStyle = compose.MaterialTheme.getTypography(composer).getLabelLarge();
                    composer.endReplaceGroup();
                }
                compose.TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // The badge is fixed at size 20, while FooterContent takes its badge size from
                // Dimens.badgeSize.
                compose.IconKt.Icon(this.source.getIcon(), null, compose.SizeKt.size(Modifier.Companion, 20), 0L, composer, 0x1B0, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
