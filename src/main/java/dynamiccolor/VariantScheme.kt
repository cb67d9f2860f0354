/*
 * Turns a numeric variant index, a source color, a dark flag, a contrast level, a platform and a
 * spec version into a DynamicScheme. The index is mapped to a Variant, and that Variant with the
 * chosen ColorSpec yields six palettes: primary, secondary, tertiary, neutral, neutral variant and
 * error. Everything is then handed to the base constructor, which sets its own specVersion from
 * the Variant's ordinal and creates a fresh MaterialDynamicColors. All of this work happens in
 * constructor arguments, so it runs before any base-class initializer. The file-level suppressions
 * let this code refer to declarations that Kotlin would otherwise reject as not visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dynamiccolor

import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion
import com.materialkolor.dynamiccolor.ColorSpecs
import com.materialkolor.hct.Hct
import com.materialkolor.scheme.DynamicScheme.Platform
import com.materialkolor.scheme.Variant

/**
 * Builds a scheme from a numeric variant index. Every palette comes from the SPEC_2025 ColorSpec when
 * specVersion is SPEC_2025, and from the SPEC_2021 one otherwise. Each uses the same source color, dark
 * flag, platform and contrast level. The palettes follow the specVersion passed in, while the base
 * class derives its own specVersion property from the variant's ordinal, so the two can differ.
 * Each palette argument repeats the index-to-variant mapping of the first `when`. Every copy must
 * stay identical to it, or a palette is built for a different variant than the scheme reports.
 * Because platform and specVersion come before the palettes, this call matches the secondary
 * constructor, so a null error palette becomes the default one.
 */
class VariantScheme(
    sourceColorHct: Hct,
    isDark: Boolean,
    contrastLevel: Double,
    specVersion: SpecVersion,
    platform: Platform,
    variantIndex: Int,
) : DynamicScheme(
    sourceColorHct,
    when (variantIndex) {
        /**
         * Indices map one-to-one from 1 to 8. Index 0, negative numbers and anything above 8 all
         * fall to CONTENT rather than failing, so an out-of-range index quietly yields a CONTENT
         * scheme.
         */
        1 -> Variant.EXPRESSIVE
        /**
         * Index 2 gives FIDELITY. This index is not the Variant's ordinal, so the base class's
         * ordinal-based choice of spec has to be checked against the constant, not against this
         * number.
         */
        2 -> Variant.FIDELITY
        /**
         * Each palette argument below repeats this mapping as an if-else chain, which makes twelve
         * copies in total: six palettes times two spec branches. Changing index 3 here without
         * changing all twelve copies builds the palettes for another variant.
         */
        3 -> Variant.FRUIT_SALAD
        /**
         * Index 4 gives MONOCHROME. The same constant goes to the base class as its variant and
         * into each palette getter, together with the source color, dark flag, platform and
         * contrast level, in that argument order.
         */
        4 -> Variant.MONOCHROME
        /**
         * This `when` runs once per construction. Only six of the twelve chains run, one per
         * palette, because each `if` on specVersion evaluates only the branch it takes.
         */
        5 -> Variant.NEUTRAL
        /**
         * ColorSpecs.get is called again for each of the six palettes. All six calls resolve to
         * the same SpecVersion, because every one of them tests the same constructor parameter.
         */
        6 -> Variant.RAINBOW
        /**
         * Example: index 7 with SPEC_2021 passes TONAL_SPOT as the variant and builds all six
         * palettes from ColorSpecs.get(SPEC_2021) for TONAL_SPOT.
         */
        7 -> Variant.TONAL_SPOT
        /**
         * Example: index 8 with SPEC_2025 yields VIBRANT and six SPEC_2025 palettes. Even so, the
         * base's specVersion property may still read SPEC_2021, depending on VIBRANT's ordinal.
         */
        8 -> Variant.VIBRANT
        else -> Variant.CONTENT
    },
    isDark,
    contrastLevel,
    platform,
    specVersion,
    if (specVersion == SpecVersion.SPEC_2025) ColorSpecs.get(SpecVersion.SPEC_2025).getPrimaryPalette(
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
    ) else ColorSpecs.get(SpecVersion.SPEC_2021).getPrimaryPalette(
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
    if (specVersion == SpecVersion.SPEC_2025) ColorSpecs.get(SpecVersion.SPEC_2025).getSecondaryPalette(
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
    ) else ColorSpecs.get(SpecVersion.SPEC_2021).getSecondaryPalette(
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
    if (specVersion == SpecVersion.SPEC_2025) ColorSpecs.get(SpecVersion.SPEC_2025).getTertiaryPalette(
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
    ) else ColorSpecs.get(SpecVersion.SPEC_2021).getTertiaryPalette(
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
    if (specVersion == SpecVersion.SPEC_2025) ColorSpecs.get(SpecVersion.SPEC_2025).getNeutralPalette(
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
    ) else ColorSpecs.get(SpecVersion.SPEC_2021).getNeutralPalette(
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
    if (specVersion == SpecVersion.SPEC_2025) ColorSpecs.get(SpecVersion.SPEC_2025).getNeutralVariantPalette(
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
    ) else ColorSpecs.get(SpecVersion.SPEC_2021).getNeutralVariantPalette(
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
    if (specVersion == SpecVersion.SPEC_2025) ColorSpecs.get(SpecVersion.SPEC_2025).getErrorPalette(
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
    ) else ColorSpecs.get(SpecVersion.SPEC_2021).getErrorPalette(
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
