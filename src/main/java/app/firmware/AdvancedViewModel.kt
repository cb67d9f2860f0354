package app.firmware

import androidx.lifecycle.ViewModel
import scan.Scanner

/**
 * The advanced (batch SUOTA) screen's view model (issue 13). Content (HomeScreenKt) builds it in
 * advanced mode over EpdSessionManager's batch controller, keyed by its BLE manager id, and hands
 * it to HomeScreenContent, which reads no member yet. Only what those callers use is written here;
 * the batch screen's state and actions (ScanScreen's callbacks) belong to issue 13.
 */
class AdvancedViewModel(val scanner: Scanner) : ViewModel()
