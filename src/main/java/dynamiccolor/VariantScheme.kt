package dynamiccolor

import colorspec.IdleState
import colorspec.SpecVersion
import hct.ColorKey

/**
 * Builds a scheme from a numeric variant index. Every palette comes from IdleState.spec2025 when
 * specVersion is SPEC_2025, and from spec2021 otherwise. Each uses the same source color, dark
 * flag, platform and contrast level. The palettes follow the specVersion passed in, while the base
 * class derives its own specVersion property from the variant's ordinal, so the two can differ.
 * Each palette argument repeats the index-to-variant mapping of the first `when`. Every copy must
 * stay identical to it, or a palette is built for a different variant than the scheme reports.
 * Because platform and specVersion come before the palettes, this call matches the secondary
 * constructor, so a null error palette becomes the default one.
 */
class VariantScheme(
    sourceColorHct: ColorKey,
    isDark: Boolean,
    contrastLevel: Double,
    specVersion: SpecVersion,
    platform: UpdateConfig,
    variantIndex: Int,
) : DynamicScheme(
    sourceColorHct,
    when (variantIndex) {
        /**
         * Index 1 gives EXPRESSIVE, 7 gives TONAL_SPOT, and so on up to 8.
         */
        1 -> Variant.EXPRESSIVE
        2 -> Variant.FIDELITY
        3 -> Variant.FRUIT_SALAD
        4 -> Variant.MONOCHROME
        5 -> Variant.NEUTRAL
        6 -> Variant.RAINBOW
        7 -> Variant.TONAL_SPOT
        /**
         * 8 is the highest mapped index. 0, negatives and anything above 8 (for example 9) all
         * become CONTENT instead of failing.
         */
        8 -> Variant.VIBRANT
        else -> Variant.CONTENT
    },
    isDark,
    contrastLevel,
    platform,
    specVersion,
    if (specVersion == SpecVersion.SPEC_2025) IdleState.spec2025.primaryPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ) else IdleState.spec2021.primaryPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ),
    if (specVersion == SpecVersion.SPEC_2025) IdleState.spec2025.secondaryPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ) else IdleState.spec2021.secondaryPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ),
    if (specVersion == SpecVersion.SPEC_2025) IdleState.spec2025.tertiaryPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ) else IdleState.spec2021.tertiaryPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ),
    if (specVersion == SpecVersion.SPEC_2025) IdleState.spec2025.neutralPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ) else IdleState.spec2021.neutralPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ),
    if (specVersion == SpecVersion.SPEC_2025) IdleState.spec2025.neutralVariantPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ) else IdleState.spec2021.neutralVariantPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ),
    if (specVersion == SpecVersion.SPEC_2025) IdleState.spec2025.errorPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ) else IdleState.spec2021.errorPalette(
        if (variantIndex == 1) Variant.EXPRESSIVE
        else if (variantIndex ==2) Variant.FIDELITY
        else if (variantIndex == 3) Variant.FRUIT_SALAD
        else if (variantIndex == 4) Variant.MONOCHROME
        else if (variantIndex == 5) Variant.NEUTRAL
        else if (variantIndex == 6) Variant.RAINBOW
        else if (variantIndex == 7) Variant.TONAL_SPOT
        else if (variantIndex == 8) Variant.VIBRANT
        else Variant.CONTENT,
        sourceColorHct,
        isDark,
        platform,
        contrastLevel
    ),
)
