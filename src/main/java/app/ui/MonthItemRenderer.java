/*
 * Renders one row of a lazy list of FirmwareLocalState items. invoke receives the item scope, the
 * row index, the Composer and a changed-flags int. It looks up the item at that index and picks a
 * card from the ordinal of its status: ordinals 1 and 2 show FirmwareStateCard, ordinal 3 shows
 * FirmwareActionCard, and ordinal 0 shows nothing. Each card callback pairs one of the six
 * handlers with the item in a remembered FileItemClick, so a card keeps the same callback objects
 * until the handler or the item changes.
 */
package app.ui;

import app.firmware.FirmwareLocalState;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The six handlers are stored as given and are never called here. Each reaches a card only inside
 * a FileItemClick built with the row's item.
 */
public final class MonthItemRenderer implements Function4 {
    /**
     * Read by position with the index argument of invoke. Every position that invoke receives must
     * hold a FirmwareLocalState, or the cast in invoke fails.
     */
    public final List items;
    public final Function1 startHandler;
    public final Function1 endHandler;
    public final Function1 selectHandler;
    public final Function1 startRangeHandler;
    public final Function1 endRangeHandler;
    public final Function1 rangeHandler;

    public MonthItemRenderer(List items, Function1 startHandler, Function1 endHandler, Function1 selectHandler,
                             Function1 startRangeHandler, Function1 endRangeHandler, Function1 rangeHandler) {
        this.items = items;
        this.startHandler = startHandler;
        this.endHandler = endHandler;
        this.selectHandler = selectHandler;
        this.startRangeHandler = startRangeHandler;
        this.endRangeHandler = endRangeHandler;
        this.rangeHandler = rangeHandler;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        final LazyItemScope itemScope = (LazyItemScope) p1;
        final int index = ((Number) p2).intValue();
        final Composer composer = (Composer) p3;
        final int changedFlags = ((Number) p4).intValue();
        // Builds the dirty flags for the item scope. When changedFlags has none of the bits in 6
        // set, the composer is asked whether itemScope changed, and 4 (changed) or 2 (unchanged)
        // is ORed in. Otherwise the caller's bits are kept as they are. With changedFlags 0 and an
        // unchanged scope this yields 2.
        int dirty = (changedFlags & 6) == 0 ? (composer.changed(itemScope) ? 4 : 2) | changedFlags : changedFlags;
        // Does the same for the index in bits 0x30: 32 when it changed, 16 when not. Continuing
        // the example, an unchanged index gives dirty 2 | 16 = 18, which is 0x12.
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // shouldExecute's first argument is false only when dirty & 0x93 equals 0x92. The example
        // 0x12 masks to 0x12, so the argument is true. When shouldExecute returns false,
        // skipToGroupEnd skips the row and keeps what it emitted last time.
        if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
            final FirmwareLocalState item = (FirmwareLocalState) this.items.get(index);
            composer.startReplaceGroup(-2062462664);
            // Only the ordinal is inspected, so reordering the status constants changes which card
            // each status gets.
            final int ordinal = item.getStatus().ordinal();
            switch (ordinal) {
                // Ordinal 0 draws nothing but still opens and closes its own keyed group, so its
                // group layout stays distinct from the other branches.
                case 0 -> {
                    composer.startReplaceGroup(764784479);
                    composer.endReplaceGroup();
                }
                // Ordinals 1 and 2 share this branch. Its FileItemClick tags are 3, 4 and 5, which
                // sets these callbacks apart from the 0, 1 and 2 used for ordinal 3.
                case 1, 2 -> {
                    composer.startReplaceGroup(-2061920165);
                    final Modifier itemModifier = compose.LazyItemScope.animateItem(itemScope, Modifier.Companion);
                    final Function1 startRange = this.startRangeHandler;
                    // The bitwise | makes both changed checks run on every pass, so each one
                    // records its value. A new handler or a different item rebuilds the callback;
                    // otherwise the remembered instance is reused.
                    final boolean startChanged = composer.changed(startRange) | composer.changed(item);
                    // rememberedValue reads slots in call order. The three remember blocks of a
                    // branch must therefore stay in this sequence and must not become conditional,
                    // or values would land in the wrong slots.
                    Object rememberedStart = composer.rememberedValue();
                    if (startChanged || rememberedStart == Composer.Companion.getEmpty()) {
                        rememberedStart = new FileItemClick(startRange, item, 3);
                        composer.updateRememberedValue(rememberedStart);
                    }
                    final Function0 onStart = (Function0) rememberedStart;
                    final Function1 endRange = this.endRangeHandler;
                    final boolean endChanged = composer.changed(endRange) | composer.changed(item);
                    Object rememberedEnd = composer.rememberedValue();
                    if (endChanged || rememberedEnd == Composer.Companion.getEmpty()) {
                        rememberedEnd = new FileItemClick(endRange, item, 4);
                        composer.updateRememberedValue(rememberedEnd);
                    }
                    final Function0 onEnd = (Function0) rememberedEnd;
                    final Function1 rangeHandler = this.rangeHandler;
                    final boolean rangeChanged = composer.changed(rangeHandler) | composer.changed(item);
                    Object rememberedRange = composer.rememberedValue();
                    if (rangeChanged || rememberedRange == Composer.Companion.getEmpty()) {
                        rememberedRange = new FileItemClick(rangeHandler, item, 5);
                        composer.updateRememberedValue(rememberedRange);
                    }
                    // The three remembered callbacks are passed in the order start range, end
                    // range, range.
                    FileListKt.FirmwareStateCard(item, itemModifier, onStart, onEnd, (Function0) rememberedRange, composer, 0x0);
                    composer.endReplaceGroup();
                }
                // Ordinal 3 mirrors the branch above. It uses the start, end and select handlers
                // with tags 0, 1 and 2 and shows FirmwareActionCard.
                case 3 -> {
                    composer.startReplaceGroup(-2062413003);
                    final Modifier itemModifier = compose.LazyItemScope.animateItem(itemScope, Modifier.Companion);
                    final Function1 startHandler = this.startHandler;
                    final boolean startChanged = composer.changed(startHandler) | composer.changed(item);
                    Object rememberedStart = composer.rememberedValue();
                    if (startChanged || rememberedStart == Composer.Companion.getEmpty()) {
                        rememberedStart = new FileItemClick(startHandler, item, 0);
                        composer.updateRememberedValue(rememberedStart);
                    }
                    final Function0 onStart = (Function0) rememberedStart;
                    final Function1 endHandler = this.endHandler;
                    final boolean endChanged = composer.changed(endHandler) | composer.changed(item);
                    Object rememberedEnd = composer.rememberedValue();
                    if (endChanged || rememberedEnd == Composer.Companion.getEmpty()) {
                        rememberedEnd = new FileItemClick(endHandler, item, 1);
                        composer.updateRememberedValue(rememberedEnd);
                    }
                    final Function0 onEnd = (Function0) rememberedEnd;
                    final Function1 selectHandler = this.selectHandler;
                    final boolean selectChanged = composer.changed(selectHandler) | composer.changed(item);
                    Object rememberedSelect = composer.rememberedValue();
                    if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                        rememberedSelect = new FileItemClick(selectHandler, item, 2);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    FileListKt.FirmwareActionCard(item, itemModifier, onStart, onEnd, (Function0) rememberedSelect, composer, 0x0);
                    composer.endReplaceGroup();
                }
                // Any ordinal above 3 closes its own group and then throws
                // NoWhenBranchMatchedException, so the outer group is never closed.
                default -> {
                    composer.startReplaceGroup(764752939);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
