package app.editor;

import app.functions.c_2;
import app.functions.e_2;

import e1.n0_2;
import e1.t_2;

import lazy.a0_2;

import u1.q_2;

public final class EditorAction implements e_2 {
    public final int mode;
    public final Object payload;
    public final int flags;
    public final int key;
    public final q_2 content;

    /**
     * In mode 1, flags becomes the stepper's first argument, and key goes through t_2.x with bit 0
     * set.
     */
    public EditorAction(int flags, int key, c_2 payload, q_2 content) {
        this.mode = 1;
        this.flags = flags;
        this.key = key;
        this.payload = payload;
        this.content = content;
    }

    public EditorAction(String text, q_2 modifier, int flags, int key) {
        this.mode = 0;
        this.payload = text;
        this.content = modifier;
        this.flags = flags;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The integer argument is only null-checked, and its value is never read here.
        switch (this.mode) {
            case 0:
                n0_2 composer = (n0_2) composerObj;
                ((Integer) changedObj).getClass();
                // Sets bit 0 before t_2.x; flags 4 passes 5.
                int updatedFlags = t_2.x(this.flags | 1);
                EditorComponents.SectionTitle((String) this.payload, this.content, composer, updatedFlags, this.key);
                break;
            default:
                c_2 function1 = (c_2) this.payload;
                n0_2 composer2 = (n0_2) composerObj;
                ((Integer) changedObj).getClass();
                // The roles swap here: flags is passed as data and key feeds t_2.x.
                EditorComponents.CountStepper(this.flags, function1, this.content, composer2, t_2.x(this.key | 1));
                break;
        }
        return a0_2.a;
    }
}
