package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.materialkolor.DynamicMaterialTheme
import com.materialkolor.PaletteStyle

/** A MaterialTheme whose colour scheme MaterialKolor builds from [seedColor] in [paletteStyle]. */
@Composable
fun SeedColorTheme(
    seedColor: Color,
    darkTheme: Boolean,
    paletteStyle: PaletteStyle,
    animate: Boolean,
    content: @Composable () -> Unit
) {
    DynamicMaterialTheme(
        seedColor = seedColor,
        isDark = darkTheme,
        style = paletteStyle,
        animate = animate,
        content = content
    )
}
