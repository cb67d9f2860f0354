package app.state

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.platform.Platform
import app.spec.SpecVersion
import b2.h_2
import b2.x_2

/**
 * Observable state for the drawing screen; each property is Compose snapshot state, so a
 * composable that reads one recomposes when it is assigned.
 */
class DrawState(
    initialColor: Long,
    initialEnabled: Boolean,
    initialStyle: StrokeStyle,
    initialSpecVersion: SpecVersion,
    initialPlatform: Platform
) {
    var drawColor by mutableStateOf(x_2(initialColor))
    var colorEnabled by mutableStateOf(initialEnabled)
    /**
     * Always starts false; initialEnabled only seeds colorEnabled.
     */
    var isActive by mutableStateOf(false)
    var strokeStyle by mutableStateOf(initialStyle)
    var strokeScaleMm by mutableStateOf(0.0)
    var activeSpec by mutableStateOf(initialSpecVersion)
    var activePlatform by mutableStateOf(initialPlatform)
    var selectedEntryId by mutableStateOf<String?>(null)
    var sourceText by mutableStateOf<String?>(null)
    var previewBitmap by mutableStateOf<Bitmap?>(null)
    var previewResult by mutableStateOf<h_2?>(null)
    var errorMessage by mutableStateOf<String?>(null)
    var overlayMessage by mutableStateOf<String?>(null)
}
