package app.ota

/**
 * The OTA manager a BleManagerFacade holds (`otaManager`): EpdSessionManager sets it from its
 * `otaManagerFactory` when it creates the facade and clears it on reset; SuotaManager implements it.
 *
 * No caller reads a member through this type. SuotaManager overrides `uiState`
 * (StateFlow<BaseOtaState>) and `progress` (StateFlow<BaseOtaState?>): they belong here once
 * BaseOtaState compiles (its OtaResultKind is missing).
 */
interface OtaManager
