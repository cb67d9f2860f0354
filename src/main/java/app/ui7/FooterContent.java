/*
 * Draws one of two pieces of an ItemState. Kind 0 shows its badgeText as a badge sized by
 * Dimens.badgeSize, and any other kind shows its text through Text.
 */
package app.ui7;

import app.ble.connection.Dimens;
import app.ble.connection.TextKt;
import app.ble.connection.TooltipKt;
import app.functions.Function2;
import layout.SizeModifiers;
import lazy.Unit;
import runtime.Composer;
import ui.ModifierCompanion;

public final class FooterContent implements Function2 {
    /**
     * Fixed at construction; every value other than 0 takes the text branch.
     */
    public final int iSoundServerRequest;
    public final ItemState prop;

    public FooterContent(ItemState prop, int kind) {
        this.iSoundServerRequest = kind;
        this.prop = prop;
    }

    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch(this.iSoundServerRequest) {
            case 0: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // When the composer reports that this call need not run for these changed bits,
                // the current group is skipped, so its earlier content stays in place and nothing
                // is drawn again.
                if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                    return Unit.INSTANCE;
                }

                String s = this.prop.badgeText;
                TooltipKt.badge(s, null, SizeModifiers.size(ModifierCompanion.Default, Dimens.badgeSize), 0L, composer, 0x30, 8);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if(!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipCurrentGroup();
                    return Unit.INSTANCE;
                }

                String text = this.prop.text;
                TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFFE);
                return Unit.INSTANCE;
            }
        }
    }
}
