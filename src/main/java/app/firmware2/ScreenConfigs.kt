/*
 * Fixed tables of FirmwareImageUploadPreset values for the image upload, held in two lists that
 * match entry for entry except that the two 2.13 sizes carry 32 in screenSpecs32 and 48 in
 * screenSpecs48. The primary and secondary names point at those lists, the two label maps pick
 * four presets out of them by ScreenSize, and isScreen213 sorts presets by size.
 */
package app.firmware2

/** The screen presets of the image upload, by device protocol (see app.update.ConnectionType). */
object ScreenConfigs {
    val screenSpecs32 =
        listOf(
            FirmwareImageUploadPreset(ScreenSize.SCREEN_213, 250, 128, true, 32),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_213H, 250, 128, true, 32),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_29, 296, 128, true, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_42, 400, 300, false, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_75, 800, 480, false, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_42CAL, 280, 100, false, 16),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_75CAL, 400, 180, false, 16),
        )

    val screenSpecs48 =
        listOf(
            FirmwareImageUploadPreset(ScreenSize.SCREEN_213, 250, 128, true, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_213H, 250, 128, true, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_29, 296, 128, true, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_42, 400, 300, false, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_75, 800, 480, false, 48),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_42CAL, 280, 100, false, 16),
            FirmwareImageUploadPreset(ScreenSize.SCREEN_75CAL, 400, 180, false, 16),
        )

    /**
     * This is the same list instance as screenSpecs32, not a copy, so both names yield identical
     * presets.
     */
    val primaryScreenSpecs = screenSpecs32
    val secondaryScreenSpecs = screenSpecs48

    /**
     * Each first() lookup throws NoSuchElementException while ScreenConfigs initializes if its size is
     * removed from screenSpecs32.
     */
    val lightScreenLabels =
        mapOf(
            "4.2" to screenSpecs32.first { it.screenSize == ScreenSize.SCREEN_42 },
            "2.9" to screenSpecs32.first { it.screenSize == ScreenSize.SCREEN_29 },
            "2.13H" to screenSpecs32.first { it.screenSize == ScreenSize.SCREEN_213H },
            "2.13" to screenSpecs32.first { it.screenSize == ScreenSize.SCREEN_213 },
        )

    /**
     * This map is built like lightScreenLabels but from screenSpecs48, so its "2.13" and "2.13H"
     * entries carry 48 where the light map's carry 32. If one of these sizes is removed from
     * screenSpecs48, its first() lookup fails the same way during initialization.
     */
    val darkScreenLabels =
        mapOf(
            "4.2" to screenSpecs48.first { it.screenSize == ScreenSize.SCREEN_42 },
            "2.9" to screenSpecs48.first { it.screenSize == ScreenSize.SCREEN_29 },
            "2.13H" to screenSpecs48.first { it.screenSize == ScreenSize.SCREEN_213H },
            "2.13" to screenSpecs48.first { it.screenSize == ScreenSize.SCREEN_213 },
        )

    /**
     * Returns true for either 2.13 enum value, or for any other size whose label() text contains
     * "2.13"; setOf builds a new set on each call.
     */
    fun isScreen213(preset: FirmwareImageUploadPreset): Boolean =
        preset.screenSize in setOf(ScreenSize.SCREEN_213, ScreenSize.SCREEN_213H) || preset.screenSize.label()
            .contains("2.13")
}
