package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontFamily
import res.FontResources

/** The app's figure font (font:num), as OtaStatusContent draws the upgrade percentage. */
@Composable
fun appFontFamily(): FontFamily =
    FontFamily(compose.FontResources_androidKt.Font(FontResources.numFont.value, null, currentComposer, 0, 14))
