package app.ota

/**
 * The OTA manager a BleManagerFacade holds (`otaManager`): EpdSessionManager sets it from its
 * `otaManagerFactory` when it creates the facade and clears it on reset; SuotaManager implements it.
 *
 * No caller reads a member through this type: every reader of SuotaManager's `uiState`
 * (StateFlow<BaseOtaSetupState>) and `progress` (StateFlow<BaseOtaState?>) casts to SuotaManager
 * first (DeviceViewModel, HomeScreenKt, SessionListViewModel), so this interface stays empty.
 */
interface OtaManager
