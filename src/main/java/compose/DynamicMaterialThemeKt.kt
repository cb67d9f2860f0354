// MaterialKolor's defaultColorSpring may be internal to the library (its getter is public, javap).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.materialkolor.DynamicMaterialTheme
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.ktx.defaultColorSpring
import com.materialkolor.scheme.DynamicScheme

/**
 * Adapter for MaterialKolor 4.1.1's DynamicMaterialTheme(seedColor, isDark, isAmoled, primary,
 * secondary, tertiary, error, neutral, neutralVariant, style, contrastLevel, specVersion, platform,
 * shapes, typography, animate, animationSpec, content) (DynamicMaterialTheme-bLGS3X0, mangled for
 * its Color parameters). The callers' form (c7.a_2.b, app.ui4.ConnectionContentLambda) keeps
 * seedColor (raw Long), isDark, style, specVersion, platform, shapes, typography, animate,
 * animationSpec and content (R8 dropped the always-defaulted isAmoled, the five colours and
 * contrastLevel); `default` bits are the library's: style 9, specVersion 11, platform 12, shapes 13,
 * typography 14, animate 15, animationSpec 16; a defaulted slot takes the library default (javap:
 * TonalSpot, SpecVersion.Default, Platform.Default, MaterialTheme.shapes / typography, false,
 * defaultColorSpring).
 */
object DynamicMaterialThemeKt {
    @JvmStatic
    fun DynamicMaterialTheme(
        seedColor: Long,
        isDark: Boolean,
        style: PaletteStyle?,
        specVersion: ColorSpec.SpecVersion?,
        platform: DynamicScheme.Platform?,
        shapes: Shapes?,
        typography: Typography?,
        animate: Boolean,
        animationSpec: FiniteAnimationSpec<Color>?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val slot: Function2<Composer, Int, Unit> = asComposable(content)
        val body: @Composable () -> Unit = {
            DynamicMaterialTheme(
                seedColor = Color(seedColor.toULong()),
                isDark = isDark,
                style = if (default and (1 shl 9) != 0 || style == null) PaletteStyle.TonalSpot else style,
                specVersion = if (default and (1 shl 11) != 0 || specVersion == null) ColorSpec.SpecVersion.Default else specVersion,
                platform = if (default and (1 shl 12) != 0 || platform == null) DynamicScheme.Platform.Default else platform,
                shapes = if (default and (1 shl 13) != 0 || shapes == null) MaterialTheme.shapes else shapes,
                typography = if (default and (1 shl 14) != 0 || typography == null) MaterialTheme.typography else typography,
                animate = if (default and (1 shl 15) != 0) false else animate,
                animationSpec = if (default and (1 shl 16) != 0 || animationSpec == null) defaultColorSpring else animationSpec,
                content = { slot.invoke(androidx.compose.runtime.currentComposer, 0) },
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
