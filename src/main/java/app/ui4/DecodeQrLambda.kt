/*
 * Decodes a barcode from an image named by a content URI, running as a suspend block and switching
 * to Dispatchers.Main for every outcome. The stream is read fully, turned into a bitmap, flattened
 * to packed pixels and handed to ZXing; each result is wrapped in a small suspend-lambda object
 * passed to withContext, so callbacks run on the main thread.
 */
package app.ui4

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the image behind [uri], decodes the QR code in it and reports the
 * decoded text as bytes (or an error message) on the main dispatcher.
 */
internal class DecodeQrLambda(
    private val context: Context,
    private val uri: Uri,
    private val onError: (String) -> Unit,
    private val onSuccess: (ByteArray) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val input = context.contentResolver.openInputStream(uri)
            // openInputStream returns null when the provider gives no stream; that case reports
            // through ImageErrorLambda kind 1.
            if (input == null) {
                withContext(Dispatchers.Main, ImageErrorLambda(onError, 1))
            } else {
                // use closes the stream even if reading throws; the whole file is held in memory.
                val bytes = input.use { it.readBytes() }
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // decodeByteArray returns null for bytes that are not a decodable image.
                if (bitmap == null) {
                    withContext(Dispatchers.Main, ImageErrorLambda(onError, 0))
                } else {
                    // One Int per pixel, row by row with a stride equal to the width, as
                    // RGBLuminanceSource expects; a 200×100 image gives 20,000 entries.
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val reader = MultiFormatReader()
                    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
                    // decodeWithState reuses the reader's configured readers, so setHints must run
                    // first; null hints let every supported format be tried, not only QR.
                    reader.setHints(null)
                    // Throws NotFoundException when no code is located, which the catch block
                    // turns into its own message.
                    val decoded = reader.decodeWithState(image)
                    val text = decoded.text
                    // Kotlin's toByteArray encodes the text as UTF-8.
                    val qrBytes = text.toByteArray()
                    withContext(Dispatchers.Main, FileReadCoroutine(onSuccess, qrBytes, 1))
                }
            }
        } catch (e: Exception) {
            // Catching every exception keeps all failures on the onError path; NotFoundException gets its own
            // message.
            val msg = if (e is NotFoundException) "没有识别到二维码" else "二维码识别失败"
            withContext(Dispatchers.Main, MessageCallbackLambda(onError, msg, 1))
        }
    }
}
