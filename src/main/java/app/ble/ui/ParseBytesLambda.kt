package app.ble.ui

import app.ui4.decodeBitmap
import app.editor.FontBundles
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 decodes a bitmap and gives null for null data. Mode 1 pairs the parsed bundle with the
 * library's fonts, or with null when parsing fails; the other modes need data.
 */
internal class ParseBytesLambda(
    private val mode: Int,
    private val data: ByteArray?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> decodeBitmap(data ?: return null)
            1 -> {
                val parsed = FontBundles.parseFontBundle(data!!)
                val files = if (parsed != null) {
                    FontBundles.listUserFonts()
                } else {
                    null
                }
                parsed to files
            }
            else -> FontBundles.parseFontBundle(data!!)
        }
    }
}
