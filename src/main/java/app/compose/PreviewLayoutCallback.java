package app.compose;

import lazy.Unit;
import app.foundation.BoxMeasurePolicies;
import app.functions.Function2;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

/**
 * Restart block for two composables. kind is fixed by which constructor ran: 1 for the
 * two-argument constructor, 0 for the three-argument one.
 */
public final class PreviewLayoutCallback implements Function2 {
    public final int kind;
    public final Modifier content;
    public final int flags;

    public PreviewLayoutCallback(Modifier modifier, int flags) {
        this.kind = 1;
        this.content = modifier;
        this.flags = flags;
    }

    /**
     * Kind 0 always restarts Spacer with changed flags derived from 1 alone, and passes the stored
     * flags as its defaults.
     */
    public PreviewLayoutCallback(Modifier modifier, int changed, int flags) {
        this.kind = 0;
        this.content = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updated = ComposerUtils.updateChangedFlags(1);
                ShadowDefaults.Spacer(this.content, composer, updated, this.flags);
                return Unit.INSTANCE;
            default:
                // Kind 1 folds the stored flags into the changed value, with bit 1 always set.
                int updated2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                BoxMeasurePolicies.render(this.content, composer, updated2);
                return Unit.INSTANCE;
        }
    }
}
