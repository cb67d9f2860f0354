/*
 * Captures the arguments of a FirmwareCatalogPage call when it is built and replays them each time
 * Compose invokes it with a composer. Nothing is computed here: the lists, maps, flags, label and
 * callbacks go through exactly as stored. Because the object holds references, a change made
 * inside one of the stored lists or maps is what the next call passes on.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Map;

/**
 * Holds every argument for FirmwareCatalogPage so the call can be made later through the
 * two-argument invoke.
 */
public final class DisplayOptionsContent implements Function2<Composer, Integer, Unit> {
    public final List list;
    public final Map Present;
    public final Map pending;
    public final boolean blocking;
    public final boolean secondFlag;
    public final String label;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function2 pairCallback;
    public final Function1 secondCallback;

    public DisplayOptionsContent(List list, Map Present, Map pending, boolean blocking, boolean secondFlag,
            String label, Function0 action, Function1 firstCallback, Function2 pairCallback, Function1 secondCallback,
            int unused) {
        this.list = list;
        this.Present = Present;
        this.pending = pending;
        this.blocking = blocking;
        this.secondFlag = secondFlag;
        this.label = label;
        this.action = action;
        this.firstCallback = firstCallback;
        this.pairCallback = pairCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Unit invoke(Composer composerArg, Integer changedArg) {
        Composer composer = composerArg;
        // getClass acts as a null check, so a null changed argument throws NullPointerException
        // before anything is drawn.
        changedArg.getClass();
        // updateChangedFlags(1) is passed as the changed value no matter what the caller supplied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments go in the same order as the constructor's, with the composer and the
        // changed flags added at the end.
        FileListKt.FirmwareCatalogPage(list, Present, pending, blocking, secondFlag, label, action, firstCallback,
                pairCallback, secondCallback, composer, changed);
        return Unit.INSTANCE;
    }
}
