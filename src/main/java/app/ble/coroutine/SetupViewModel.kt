package app.ble.coroutine

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.update.generateUuid

class SetupViewModel : ViewModel() {

    init {
        generateUuid()
    }

    val scanInput   = mutableStateOf("")

    val scanning    = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    /**
     * Whether the batch activation's submit runs (app.ui.ContentStateLambda kind 0 disables its
     * 激活 while it does). Its writer, that submit (DeviceTaskLambda kind 0), is in no file.
     */
    @JvmField
    val isLoading = mutableStateOf(false)


    /** 每行按空白拆分，取前两项作为「键 值」；键只保留字母数字并转大写。 */
    fun parsePairs(): Map<String, String> {
        val validated = mutableListOf<Pair<String, String>?>()
        scanInput.value.lines().forEach { line ->
            val trimmed = line.trim()
            val parts = trimmed.split(Regex("\\s+"))
            var validPair: Pair<String, String>? = null
            // Lines with fewer than two tokens, including blank lines, give no pair. Tokens after
            // the second are ignored.
            if (parts.size >= 2) {
                val rawKey = parts[0].filter { it.isLetterOrDigit() }.uppercase()
                // GUESS: i_2.R0 = takeLast(6) (R8 named it after take, i_2.Q0; the count is the
                // "MAC后六位" of OtaManager.resultKey).
                val key = rawKey.takeLast(6)
                // A pair is dropped when the key is empty.
                if (key.isNotEmpty()) {
                    validPair = key to parts[1].uppercase()
                }
            }
            validated.add(validPair)
        }
        // toMap keeps the last value when a key repeats.
        return validated.filterNotNull().toMap()
    }

    fun setScanning(isScanning: Boolean) {
        this.scanning.value = isScanning
    }
}
