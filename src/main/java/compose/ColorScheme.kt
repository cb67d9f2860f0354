package compose

/**
 * Adapter for androidx.compose.material3.ColorScheme's Color getters, whose JVM names are mangled
 * (getPrimary-0d7_KjU, ...), so Java reaches them here as packed Long. The obfuscated field letters
 * follow the constructor order (a primary, b onPrimary, ..., p surface, q onSurface, ...).
 */
object ColorScheme {
    /**
     * The theme's colour scheme as a CompositionLocal: material3 1.5.0-alpha17 keeps it in
     * MaterialTheme.LocalMaterialTheme's values (the first commit's ContentColorLocals.LOCAL_THEME).
     */
    @JvmStatic
    val localColorScheme: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> =
        androidx.compose.runtime.compositionLocalWithComputedDefaultOf {
            androidx.compose.material3.MaterialTheme.LocalMaterialTheme.currentValue.colorScheme
        }

    /** ColorScheme.primary (field a). */
    @JvmStatic
    fun getPrimary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.primary.value.toLong()

    /** ColorScheme.onPrimary (field b). */
    @JvmStatic
    fun getOnPrimary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onPrimary.value.toLong()

    /** ColorScheme.onSurface (field q). */
    @JvmStatic
    fun getOnSurface(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onSurface.value.toLong()

    /** ColorScheme.onPrimaryContainer (field d). */
    @JvmStatic
    fun getOnPrimaryContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    /** ColorScheme.onSecondaryContainer (field i). */
    @JvmStatic
    fun getOnSecondaryContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onSecondaryContainer.value.toLong()

    /** ColorScheme.onTertiaryContainer (field m). */
    @JvmStatic
    fun getOnTertiaryContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onTertiaryContainer.value.toLong()

    /** ColorScheme.onSurfaceVariant (field s). */
    @JvmStatic
    fun getOnSurfaceVariant(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun getOutlineVariant(scheme: androidx.compose.material3.ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /** ColorScheme.error (field w). */
    @JvmStatic
    fun getError(scheme: androidx.compose.material3.ColorScheme): Long = scheme.error.value.toLong()

    /** ColorScheme.surface (field p). */
    @JvmStatic
    fun getSurface(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surface.value.toLong()

    /** ColorScheme.primaryContainer (field c). */
    @JvmStatic
    fun getPrimaryContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.primaryContainer.value.toLong()

    /** ColorScheme.tertiary (field j). */
    @JvmStatic
    fun getTertiary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.tertiary.value.toLong()

    /** ColorScheme.onErrorContainer (field z). */
    @JvmStatic
    fun getOnErrorContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.onErrorContainer.value.toLong()

    /** ColorScheme.errorContainer (field y). */
    @JvmStatic
    fun getErrorContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.errorContainer.value.toLong()

    /** ColorScheme.secondary (field f). */
    @JvmStatic
    fun getSecondary(scheme: androidx.compose.material3.ColorScheme): Long = scheme.secondary.value.toLong()

    @JvmStatic
    fun getBackground(scheme: androidx.compose.material3.ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic
    fun getSurfaceContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surfaceContainer.value.toLong()

    @JvmStatic
    fun getTertiaryContainer(scheme: androidx.compose.material3.ColorScheme): Long = scheme.tertiaryContainer.value.toLong()

    @JvmStatic
    fun getSurfaceVariant(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surfaceVariant.value.toLong()
}
