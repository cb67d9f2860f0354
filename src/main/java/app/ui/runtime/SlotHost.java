/*
 * Keeps an ordered list of composable slots and renders them in insertion order, all with the same
 * colors. addSlot wraps content, an optional second content and an action into one lambda and
 * appends it. render walks the list inside a restart group and registers SlotHostRestart, so the
 * composer can call render again with the same arguments.
 */
package app.ui.runtime;

import app.functions.Action;
import app.functions.Function2;
import app.functions.Function3;
import app.ui.ComposeLambdaCase;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import lambdas.ActionFunction;
import snapshots.MessageList;

public final class SlotHost {
    /**
     * size is read before the loop, so a slot added during a render is drawn only on the next
     * render.
     */
    public final MessageList slots = new MessageList();

    public static void addSlot(SlotHost host, Function2 content, ActionFunction optionalContent, Action action, int defaults) {
        // bit 8 of defaults marks optionalContent as omitted
        ActionFunction slotContent = (defaults & 8) != 0 ? null : optionalContent;
        MessageList slots = host.slots;
        ComposeLambdaCase lambda = new ComposeLambdaCase(content, host, slotContent, (kotlin.jvm.functions.Function0) action);
        slots.add(new ActionFunction(-1789283891, true, lambda));
    }

    public final void render(ContextMenuColors colors, Composer composer, int changed) {
        composer.startRestartGroup(-798501095);
        // colors' change state goes into bits 1-2 and this host's into bits 4-5, combined with the
        // caller's bits.
        int dirty = (composer.changed(colors) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        int index = 0;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MessageList slots = this.slots;
            int size = slots.size();
            for (; index < size; index++) {
                ((Function3) slots.get(index)).invoke(colors, composer, dirty & 0xe);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to register. The restart passes the original changed
        // value, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotHostRestart(this, colors, changed));
        }
    }
}
