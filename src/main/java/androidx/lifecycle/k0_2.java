package androidx.lifecycle;

import android.graphics.Typeface;
import app.font.FontWeightValue;

/**
 * An R8 class placed in androidx.lifecycle that several merged lambdas share (as a lock, and by
 * its kind {@code c}). app.action.LambdaDispatcher kind 23 reads it as ui-text's internal
 * platform typeface resolver ({@code i} and {@code j} create a typeface of a family name, weight and
 * style: javap of ui-text 1.10.0, the private createAndroidTypefaceApi28-RetOiIg of PlatformTypefacesApi28
 * and createAndroidTypefaceUsingTypefaceStyle-RetOiIg of PlatformTypefacesApi, both package-private
 * classes), which no caller can reach.
 */
public final class k0_2 {
    public final int c;

    public k0_2(int c) {
        this.c = c;
    }

    public static Typeface i(String name, FontWeightValue weight, int style) {
        throw new IllegalStateException("LambdaDispatcher kind 23 is not written: ui-text's private PlatformTypefacesApi28.createAndroidTypefaceApi28");
    }

    public static Typeface j(String name, FontWeightValue weight, int style) {
        throw new IllegalStateException("LambdaDispatcher kind 23 is not written: ui-text's private PlatformTypefacesApi.createAndroidTypefaceUsingTypefaceStyle");
    }
}
