/*
 * Gives writers the status and progress flows as untyped MutableStateFlow objects.
 */
package app.activation;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ProvisionState {
    MutableStateFlow mutableStatus();
    MutableStateFlow mutableProgress();
}
