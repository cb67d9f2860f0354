package app.resources;

import e1.n0_2;

import w2.l1_2;

public final class PreviewConfigProvider {
    public static EmptyState rememberPreviewConfig(n0_2 composer) {
        composer.a0(1808039825);
        n3.a_2 localeWrapper = (n3.a_2) n3.c_2.a.n().c.get(0);
        boolean isDark = p.n_2.r(composer);
        s3.c_2 density = (s3.c_2) composer.k(l1_2.h);
        // Non-short-circuit | makes every g and h call run, so each input is recorded.
        boolean changed = composer.g(localeWrapper) | composer.h(isDark) | composer.g(density);
        Object cached = composer.O();
        // Rebuilds when any input changed or nothing is cached yet, then stores the result with
        // k0_2.
        if (changed || cached == e1.n_2.a) {
            WorkMode workMode = new WorkMode(localeWrapper.a.getLanguage());
            RegionQualifier regionQualifier = new RegionQualifier(localeWrapper.a.getCountry());
            ThemeMode themeMode = isDark ? ThemeMode.DARK : ThemeMode.LIGHT;
            // Bounds are inclusive: 1.0 maps to MDPI, 2.5 to XXHDPI, and anything above 3.0 to
            // XXXHDPI.
            double scale = density.g();
            // Maps the display scale to the nearest density bucket.
            ItemList densityBucket = scale <= 0.75 ? ItemList.LDPI
                    : scale <= 1.0 ? ItemList.MDPI
                    : scale <= 1.5 ? ItemList.HDPI : scale <= 2.0 ? ItemList.XHDPI : scale <= 3.0 ? ItemList.XXHDPI : ItemList.XXXHDPI;
            EmptyState emptyState = new EmptyState(workMode, regionQualifier, themeMode, densityBucket);
            composer.k0(emptyState);
            cached = emptyState;
        }
        EmptyState emptyState2 = (EmptyState) cached;
        composer.q(false);
        return emptyState2;
    }
}
