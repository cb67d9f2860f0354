package d1

/**
 * material3's MotionSchemeKeyTokens (internal to the library; shared/survey/missing.md: d1.r0_2,
 * DefaultSpatial, FastSpatial, DefaultEffects, FastEffects), as app/ble/connection/ContentLambda3.kt
 * kind 4 names it.
 */
enum class r0_2 { DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects }
