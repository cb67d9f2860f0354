package app.ui7;

import app.ble.connection.ContentColorLocals;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import app.ble.connection.TooltipKt;
import app.functions.Function2;
import app.project.TextStyle;
import common.AppTheme;
import layout.SizeModifiers;
import lazy.Unit;
import runtime.Composer;
import ui.ModifierCompanion;

/**
 * Kind 0 renders source.text as a label, and any other kind renders source.badgeText as a badge.
 */
public final class HeaderContent implements Function2 {
    public final int switchingField;
    public final UnitValue source;

    public HeaderContent(UnitValue source, int kind) {
        this.switchingField = kind;
        this.source = source;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch(this.switchingField) {
            case 0: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                    return Unit.INSTANCE;
                }

                UnitValue source = this.source;
                String text = source.text;
                TextStyle textStyle;
                // The two branches use different group keys, so each styling path keeps its own
                // group. Both groups are closed before the Text call.
                if(source.selected) {
                    composer.startGroup(-1784997346);
                    // This copies the theme label style and replaces only the colour with
                    // AppTheme.ErrorColor; every other field is left at its default.
                    textStyle = TextStyle.copy$default(((ThemeValues)composer.consume(ContentColorLocals.ThemeLocalKey)).typography.labelStyle, 0L, 0L, AppTheme.ErrorColor, null, 0L, 0L, null, 16777211);
                    composer.endGroup(false);
                }
                else {
                    composer.startGroup(-1784992848);
                    textStyle = ((ThemeValues)composer.consume(ContentColorLocals.ThemeLocalKey)).typography.labelStyle;
                    composer.endGroup(false);
                }
                TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 0x1FFFE);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                    return Unit.INSTANCE;
                }

                // The badge is fixed at size 20, while FooterContent takes its badge size from
                // Dimens.badgeSize.
                TooltipKt.badge(this.source.badgeText, null, SizeModifiers.size(ModifierCompanion.Default, 20), 0L, composer, 0x1B0, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
