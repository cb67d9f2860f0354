package app.ui;

import app.functions.Function2;
import app.project.TextStyle;
import layout.PaddingModifiers;
import lazy.Unit;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import runtime.Composer;
import runtime.Updater;
import ui.EmptyModifier;
import ui.Modifier;

/**
 * Text composable with one body per classId; bodies 1 to 5 and the default differ only in the two
 * padding values.
 */
public final class InfoTextContent implements Function2 {
    public final String text;
    public final long timeout;
    private final int classId;

    // Always selects body 0; the id argument is ignored.
    public InfoTextContent(int ignoredId, String string, long l) {
        this.classId = 0;
        this.text = string;
        this.timeout = l;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                // Body 0 ignores obj2 and passes a fresh changed value of 1 to ColoredCaption.
                int n12 = Updater.updateChangedFlags(1);
                BleScreens.ColoredCaption(this.text, this.timeout, composer, n12);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).typography.textStyle;
                    // The padding pairs are 5/2 here, 8/4, 10/4, 7/3 and 6/2 in bodies 2 to 5, and
                    // 5/2 again in the default.
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 5, 2);
                    TextKt.text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 8, 4);
                    TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).typography.textStyle;
                    TextKt.text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).typography.textStyle;
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 10, 4);
                    TextKt.text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).typography.textStyle;
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 7, 3);
                    TextKt.text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).typography.textStyle;
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 6, 2);
                    TextKt.text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextStyle textStyle = ((ThemeValues) composer.consume(ContentColorLocals.themeLocal)).typography.textStyle;
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 5, 2);
                    TextKt.text(this.text, modifier, this.timeout, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Keeps the given id, so any of the bodies can be chosen; the marker byte only tells this
     * overload apart from the constructor that fixes body 0.
     */
    public InfoTextContent(String string, long l, int n, byte marker) {
        this.classId = n;
        this.text = string;
        this.timeout = l;
    }
}
