package dynamiccolor

import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion
import com.materialkolor.dynamiccolor.MaterialDynamicColors
import com.materialkolor.hct.Hct
import com.materialkolor.palettes.TonalPalette
import com.materialkolor.palettes.TonalPalette.Companion.fromHueAndChroma
import com.materialkolor.scheme.DynamicScheme.Platform
import com.materialkolor.scheme.Variant

/**
 * Holds the source color, variant, dark flag, contrast level and tonal palettes of a scheme. The
 * primary constructor stores errorPalette as given. The secondary one takes platform and
 * specVersion before the palettes and replaces a null error palette.
 */
open class DynamicScheme(
    val sourceColorHct: Hct,
    val variant: Variant,
    val isDark: Boolean,
    val contrastLevel: Double,
    val primaryPalette: TonalPalette,
    val secondaryPalette: TonalPalette,
    val tertiaryPalette: TonalPalette,
    val neutralPalette: TonalPalette,
    val neutralVariantPalette: TonalPalette,
    val platform: Platform,
    specVersion: SpecVersion,
    val errorPalette: TonalPalette,
) {
    // Without an error palette, the default one (hue 25, chroma 84) is used.
    constructor(
        sourceColorHct: Hct,
        variant: Variant,
        isDark: Boolean,
        contrastLevel: Double,
        platform: Platform,
        specVersion: SpecVersion,
        primaryPalette: TonalPalette,
        secondaryPalette: TonalPalette,
        tertiaryPalette: TonalPalette,
        neutralPalette: TonalPalette,
        neutralVariantPalette: TonalPalette,
        errorPalette: TonalPalette?,
    ) : this(
        sourceColorHct,
        variant,
        isDark,
        contrastLevel,
        primaryPalette,
        secondaryPalette,
        tertiaryPalette,
        neutralPalette,
        neutralVariantPalette,
        platform,
        specVersion,
        errorPalette ?: fromHueAndChroma(25.0, 84.0),
    )

    // Only the variants at ordinals 1 to 4 keep the requested spec; all others use the 2021 spec.
    val specVersion: SpecVersion = when (variant.ordinal) {
        // Any ordinal above 8 throws NoWhenBranchMatchedException, so a new Variant constant needs a
        // branch here.
        0, 5, 6, 7, 8 -> SpecVersion.SPEC_2021
        1, 2, 3, 4 -> specVersion
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Each scheme builds its own MaterialDynamicColors when constructed, so no two schemes share one.
     */
    val rngState: MaterialDynamicColors = MaterialDynamicColors()

}
