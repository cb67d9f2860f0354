/*
 * Holds the drawing screen's settings and preview results as Compose snapshot state. Every
 * property is backed by mutableStateOf, so composables that read one are recomposed when it is
 * assigned.
 */
package app.state

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion
import com.materialkolor.scheme.DynamicScheme.Platform

class DrawState(
    initialColor: Long,
    initialEnabled: Boolean,
    initialStyle: PaletteStyle,
    initialSpecVersion: SpecVersion,
    initialPlatform: Platform
) {
    /**
     * The Long is reinterpreted as the packed ULong value that Compose Color is built from.
     */
    var drawColor by mutableStateOf(Color(initialColor.toULong()))
    var colorEnabled by mutableStateOf(initialEnabled)
    /**
     * Starts false no matter what the constructor gets.
     */
    var isActive by mutableStateOf(false)
    var strokeStyle by mutableStateOf(initialStyle)
    /**
     * Starts at 0.0.
     */
    var strokeScaleMm by mutableStateOf(0.0)
    var activeSpec by mutableStateOf(initialSpecVersion)
    var activePlatform by mutableStateOf(initialPlatform)
    /**
     * These all start null until something assigns them.
     */
    var selectedEntryId by mutableStateOf<String?>(null)
    var sourceText by mutableStateOf<String?>(null)
    var previewBitmap by mutableStateOf<Bitmap?>(null)
    var previewResult by mutableStateOf<ImageBitmap?>(null)
    var errorMessage by mutableStateOf<String?>(null)
    var overlayMessage by mutableStateOf<String?>(null)
}
