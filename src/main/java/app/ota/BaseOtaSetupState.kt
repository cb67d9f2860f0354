package app.ota

/**
 * SuotaManager's `uiState` value (DeviceViewModel.otaState falls back to `BaseOtaSetupState()`),
 * also handed to the setup/settings screens. Its only member read anywhere is `text` (Java field
 * reads in SetupContentAction: `text.length() > 0`). GUESS: a plain text holder, empty by default;
 * SuotaManager never changes it.
 */
data class BaseOtaSetupState(@JvmField val text: String = "")
