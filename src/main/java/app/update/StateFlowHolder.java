/*
 * Exposes a MutableStateFlow through which callers both read and set the implementer's state.
 */
package app.update;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateFlowHolder {
    public MutableStateFlow stateFlow();
}
