/*
 * Spec provider that picks its platform spec once, at construction, from the running SDK level:
 * ModernPlatformSpec on API 34 or later and LegacyPlatformSpec below that. The choice is final and
 * does not change afterwards.
 */
package app.startup;

import android.os.Build;

import app.collections.CollectionsKt;
import app.spec.LegacyPlatformSpec;
import app.spec.ModernPlatformSpec;
import app.spec.PlatformSpec;

public final class SdkAwareInit implements SpecProvider {
    public final PlatformSpec platformSpec;

    public SdkAwareInit() {
        PlatformSpec spec;
        if (Build.VERSION.SDK_INT >= 34) {
            spec = ModernPlatformSpec.INSTANCE;
        } else {
            spec = LegacyPlatformSpec.INSTANCE;
        }
        this.platformSpec = spec;
        CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
