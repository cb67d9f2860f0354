/*
 * Reads a LazyListState each time it is invoked, choosing what to return by caseIndex. Case 0
 * reports whether the first visible item index is above 0, and case 1 also counts a positive
 * scroll offset. Case 2 returns the total item count, and any other value returns the first
 * visible item index.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;

public final class StateCountLambda implements Function0 {
    public final int caseIndex;
    public final LazyListState controller;

    public StateCountLambda(LazyListState controller, int index) {
        this.caseIndex = index;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int state;
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 1 return a boxed Boolean, the others a boxed Integer, so callers
                // must cast the result according to the case.
                return this.controller.getFirstVisibleItemIndex() > 0;
            case 1: {
                LazyListState scanController = this.controller;
                // True when the list is scrolled: past its first item or into it.
                return scanController.getFirstVisibleItemIndex() > 0 || scanController.getFirstVisibleItemScrollOffset() > 0;
            }
            case 2:
                state = this.controller.getLayoutInfo().getTotalItemsCount();
                break;
            default:
                state = this.controller.getFirstVisibleItemIndex();
                break;
        }
        return state;
    }
}
