/*
 * Builds a compose resources ResourceEnvironment for the current composition from the first
 * current locale, the system dark-theme flag and the screen density, and remembers it in the
 * composition. The value is rebuilt only when one of those inputs changes or nothing has been
 * remembered yet. Otherwise recompositions return the same instance. The replace group opened at
 * the start is closed on the single exit path.
 */
package app.resources;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.unit.Density;

import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.LanguageQualifier;
import org.jetbrains.compose.resources.RegionQualifier;
import org.jetbrains.compose.resources.ResourceEnvironment;
import org.jetbrains.compose.resources.ThemeQualifier;

public final class PreviewConfigProvider {
    public static ResourceEnvironment rememberPreviewConfig(Composer composer) {
        composer.startReplaceGroup(1808039825);
        // Only the first locale of the current list is used, for both the language and region
        // qualifiers.
        Locale localeWrapper = LocaleList.Companion.getCurrent().getLocaleList().get(0);
        boolean isDark = DarkThemeKt.isSystemInDarkTheme(composer, 0);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // Non-short-circuit | makes every changed call run, so each input is recorded.
        boolean changed = composer.changed(localeWrapper) | composer.changed(isDark) | composer.changed(density);
        Object cached = composer.rememberedValue();
        // Rebuilds when any input changed or nothing is cached yet, then stores the result with
        // updateRememberedValue.
        if (changed || cached == Composer.Companion.getEmpty()) {
            LanguageQualifier workMode = new LanguageQualifier(localeWrapper.getPlatformLocale().getLanguage());
            RegionQualifier regionQualifier = new RegionQualifier(localeWrapper.getPlatformLocale().getCountry());
            // The system dark-theme flag chooses between the DARK and LIGHT qualifiers only.
            ThemeQualifier themeMode = isDark ? ThemeQualifier.DARK : ThemeQualifier.LIGHT;
            double scale = density.getDensity();
            // Maps the display scale to the nearest density bucket.
            DensityQualifier densityBucket = scale <= 0.75 ? DensityQualifier.LDPI
                    : scale <= 1.0 ? DensityQualifier.MDPI
                    : scale <= 1.5 ? DensityQualifier.HDPI : scale <= 2.0 ? DensityQualifier.XHDPI : scale <= 3.0 ? DensityQualifier.XXHDPI : DensityQualifier.XXXHDPI;
            ResourceEnvironment emptyState = new ResourceEnvironment(workMode, regionQualifier, themeMode, densityBucket);
            composer.updateRememberedValue(emptyState);
            // cached is reassigned so this same pass returns the fresh value.
            cached = emptyState;
        }
        ResourceEnvironment emptyState2 = (ResourceEnvironment) cached;
        composer.endReplaceGroup();
        return emptyState2;
    }
}
