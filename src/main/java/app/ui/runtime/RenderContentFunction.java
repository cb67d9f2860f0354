/*
 * Composable body that renders one context-menu item. It casts its seven arguments, works out
 * which inputs changed, then either calls ContextMenuItem with a repacked change mask or skips the
 * group. The modifier is always the empty Modifier.Companion and never comes from the caller.
 */
package app.ui.runtime;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;

public final class RenderContentFunction implements Function7<Object, Boolean, Object, Object, Object, Object, Integer, Object> {
    @Override
    public final Object invoke(
            Object titleObject,
            Boolean enabledObject,
            Object colorsObject,
            Object contentObject,
            Object onDismissObject,
            Object composerObject,
            Integer changedObject
    ) {
        String title = (String) titleObject;
        boolean enabled = enabledObject;
        ContextMenuColors colors = (ContextMenuColors) colorsObject;
        Function3 content = (Function3) contentObject;
        Function0 onDismissRequest = (Function0) onDismissObject;
        Composer $composer = (Composer) composerObject;
        int $changed = changedObject;
        Modifier.Companion modifier = Modifier.Companion;

        int $dirty = $changed;
        // Each input owns a three-bit field of $changed, and the fields sit three bits apart. When
        // the caller left a field at 0, the composer is asked and writes 4 (changed) or 2 (same)
        // into that field.
        if (($changed & 6) == 0) {
            $dirty |= ($composer.changed(modifier) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty |= ($composer.changed(title) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            $dirty |= ($composer.changed(enabled) ? 256 : 128);
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($composer.changed(colors) ? 2048 : 1024);
        }
        if (($changed & 24576) == 0) {
            // The two lambdas are compared by instance, not by equals.
            $dirty |= ($composer.changedInstance(content) ? 16384 : 8192);
        }
        if (($changed & 196608) == 0) {
            $dirty |= ($composer.changedInstance(onDismissRequest) ? 131072 : 65536);
        }
        // The body runs unless the masked flags match the all-unchanged pattern. Bit 0 of $dirty
        // is passed as the force flag.
        if ($composer.shouldExecute(($dirty & 0x92493) != 599186, $dirty & 1)) {
            // The mask is repacked to ContextMenuItem's order, where modifier comes fourth. The
            // title, enabled and colors fields move down one slot, modifier's field moves up three
            // slots, and the content and onDismissRequest fields stay in place.
            compose.ContextMenuUi_androidKt.ContextMenuItem(title, enabled, colors, modifier, content, onDismissRequest, $composer, ($dirty >> 3 & 0x3fe) | ($dirty << 9 & 0x1c00) | (0xe000 & $dirty) | ($dirty & 0x70000));
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
