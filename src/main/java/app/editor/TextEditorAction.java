package app.editor;

import app.functions.c_2;
import app.functions.e_2;

import e1.n0_2;
import e1.t_2;

import lazy.a0_2;

import app.ui3.TemplateEditorKt;

import app.ble.connection.j8_2;

public final class TextEditorAction implements e_2 {
    public final int mode;
    public final c_2 onClick;
    public final String title;

    /**
     * The int argument is ignored; it only selects mode 0 over the other constructor.
     */
    public TextEditorAction(int unused, c_2 onClick, String title) {
        this.mode = 0;
        this.title = title;
        this.onClick = onClick;
    }

    public TextEditorAction(String title, c_2 onClick) {
        this.mode = 1;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                n0_2 composer = (n0_2) composerObj;
                ((Integer) changedObj).getClass();
                // Mode 0 always passes t_2.x(1) and only null-checks the incoming integer.
                EditorComponents.ColorTitledRow(this.title, this.onClick, composer, t_2.x(1));
                break;
            default:
                n0_2 composer2 = (n0_2) composerObj;
                int changed = ((Integer) changedObj).intValue();
                // When R reports no work is needed, U() skips the group.
                if (composer2.R(changed & 1, (changed & 3) != 2)) {
                    // Positional call: every argument, including the trailing integers, must line
                    // up with j8_2.a's parameter order.
                    j8_2.a(this.title, this.onClick, null, false, false, null, TemplateEditorKt.lambdaSlot3, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 1572864, 12582912, 8257468);
                    break;
                } else {
                    composer2.U();
                    break;
                }
        }
        return a0_2.a;
    }
}
