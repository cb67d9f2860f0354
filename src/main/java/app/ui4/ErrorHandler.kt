package app.ui4

import androidx.activity.result.ActivityResult
import app.firmware.FirmwareViewModel2

class ErrorHandler(
    private val viewModel: FirmwareViewModel2,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                if ((result as ActivityResult).resultCode == -1) {
                    viewModel.startScanning(false)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val isGranted = result as Map<String, Boolean>
                if (isGranted.isNotEmpty() && isGranted.values.all { it })
                    viewModel.startScanning(false)
            }
        }
    }
}
