/*
 * No-argument predicate over a LayoutState. Kind 0 reports whether the offset can still grow
 * (offset < maxOffset), and any other kind reports whether it can shrink (offset > 0). With offset
 * 0 and maxOffset 80, kind 0 gives true and kind 1 gives false.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

public final class ResultStateCheck implements Function0 {
    public final int kind;
    public final LayoutState state;

    public ResultStateCheck(LayoutState layoutState, int kind) {
        this.kind = kind;
        this.state = layoutState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutState layoutState = this.state;
                return Boolean.valueOf(layoutState.offset.getFloatValue() < layoutState.maxOffset.getFloatValue());
            default:
                return Boolean.valueOf(this.state.offset.getFloatValue() > 0.0f);
        }
    }
}
