/*
 * Sets the view model's busy state when invoked: variant 0 sets it true, any other variant sets it
 * false, and the call returns Unit. Two instances with variants 0 and 1 act as a matching start
 * and stop pair.
 */
package app.ui4;

import app.firmware.SessionListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetLambda implements Function0
{
    public final int variant;
    public final SessionListViewModel viewModel;

    public BooleanSetLambda(SessionListViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                viewModel.getBusyState().setValue(Boolean.TRUE);
                break;
            default:
                viewModel.getBusyState().setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
