/*
 * Composable content that draws one entry, chosen by index, from a target set when the object is
 * built. Kind 0 passes index and a callback to MaxConnectionSlider, and kind 1 draws an icon taken
 * from a list. Kinds 2 to 4, and any other value, find the item in a lazy layout's interval list.
 * They then call that interval's item lambda with the index made local to its interval. Every kind
 * except 0 first asks the composer whether to run or skip.
 */
package app.ui;

import androidx.compose.foundation.lazy.grid.LazyGridInterval;
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.pager.PagerIntervalContent;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl;
import androidx.compose.foundation.pager.PagerScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.grid.StaggeredItemProvider;
import app.lazy.DragTip;
import app.lazy.LazyItemProvider;
import app.ui8.ItemProviderImpl;
import compose.IconKt;
import compose.SegmentedButtonDefaults;
import compose.SizeKt;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class IndexedItemContent implements Function2 {
    /**
     * Values 0 to 4 each pick their own branch in invoke, and any other value takes the grid
     * branch. target's type must match the kind, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * The position in the whole layout for kind 2 and above, a list position for kind 1, and the
     * value handed to the slider for kind 0.
     */
    public final int index;
    public final Object target;

    /**
     * Always builds kind 0, so target must be a Kotlin Function1.
     */
    public IndexedItemContent(int index, int maxValue, Function1 target) {
        this.kind = 0;
        this.index = index;
        this.target = target;
    }

    /**
     * The parameters come in the order target, index, kind, which is not the order of the fields.
     */
    public IndexedItemContent(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.target;
                Composer composer0 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 has no skip check and always makes the call, passing
                // updateChangedFlags(1) in place of the caller's flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                BleScreens.MaxConnectionSlider(this.index, callback, composer0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.target;
                Composer dispatcher = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (dispatcher.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // list.get throws IndexOutOfBoundsException if index is past the end of the
                    // list.
                    IconKt.Icon((ImageVector) list.get(this.index), null, SizeKt.size(Modifier.Companion, SegmentedButtonDefaults.getIconSize()), 0L, dispatcher, 48, 8);
                } else {
                    dispatcher.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StaggeredItemProvider container = (StaggeredItemProvider) this.target;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    IntervalList idx = container.getItemProvider().getIntervals();
                    int pos = this.index;
                    // IntervalList.get finds the interval that contains the global index, and
                    // subtracting its start index gives the position inside it. For example, with
                    // intervals starting at 0 and 3, index 4 picks the second interval and passes
                    // local index 1.
                    IntervalList.Interval entry = idx.get(pos);
                    int local = pos - entry.getStartIndex();
                    Function4 renderer = ((LazyStaggeredGridInterval) entry.getValue()).getItem();
                    // Passes the staggered-grid scope singleton with changed flags 6, the same
                    // flags the grid branch uses. The pager and list branches pass 0.
                    renderer.invoke(LazyStaggeredGridItemScopeImpl.INSTANCE, Integer.valueOf(local), composer, Integer.valueOf(6));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PagerLazyLayoutItemProvider cip = (PagerLazyLayoutItemProvider) this.target;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The same lookup as kind 2, except that the interval content is reached
                    // through pagerIntervalContent.
                    IntervalList idx = pagerIntervalContent(cip).getIntervals();
                    int pos = this.index;
                    IntervalList.Interval entry = idx.get(pos);
                    int local = pos - entry.getStartIndex();
                    Function4 renderer = ((PagerIntervalContent) entry.getValue()).getItem();
                    renderer.invoke(PagerScopeImpl.INSTANCE, Integer.valueOf(local), composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LazyItemProvider lip = (LazyItemProvider) this.target;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Here the intervals are read as a field. Each interval's value is a DragTip,
                    // and its $content is given the provider's item content as its first argument.
                    IntervalList idx = lip.getItemsSource().intervals;
                    int pos = this.index;
                    IntervalList.Interval entry = idx.get(pos);
                    int local = pos - entry.getStartIndex();
                    ((DragTip) entry.getValue()).$content.invoke(lip.getItemContent(), Integer.valueOf(local), composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 to 4 reaches this branch, so target must be an
                // ItemProviderImpl.
                ItemProviderImpl provider = (ItemProviderImpl) this.target;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    IntervalList idx = provider.getItemsSource().getIntervals();
                    int pos = this.index;
                    IntervalList.Interval entry = idx.get(pos);
                    int local = pos - entry.getStartIndex();
                    Function4 renderer = ((LazyGridInterval) entry.getValue()).getItem();
                    renderer.invoke(LazyGridItemScopeImpl.INSTANCE, Integer.valueOf(local), composer, Integer.valueOf(6));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The pager provider's interval content (kind 3). PagerLazyLayoutItemProvider keeps it in a
     * private field, so it is read through that field.
     */
    private static LazyLayoutIntervalContent pagerIntervalContent(PagerLazyLayoutItemProvider provider) {
        try {
            // The field is looked up by name on every call.
            Field field = PagerLazyLayoutItemProvider.class.getDeclaredField("intervalContent");
            field.setAccessible(true);
            return (LazyLayoutIntervalContent) field.get(provider);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field is rethrown as IllegalStateException with the original
            // exception as its cause, so drawing stops instead of showing an empty item.
            throw new IllegalStateException(e);
        }
    }
}
