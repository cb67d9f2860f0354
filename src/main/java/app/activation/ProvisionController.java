package app.activation;

import app.events.MissingResourceException;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Status, progress and errors are exposed as state flows. activate may throw
 * MissingResourceException.
 */
public interface ProvisionController {
    StateFlow getProgressFlow();
    void activate(String code) throws MissingResourceException;
    void setFirmwareIds(List firmwareIds);
    void updateProgress(int current, int total, boolean complete);
    StateFlow getErrorFlow();
    void selectCatalog(int index);
    StateFlow getStatusFlow();
}
