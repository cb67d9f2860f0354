package app.ui4;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.navigation.NavigationLocalsKt;

public abstract class DefaultStyles {
    public static final ProvidableCompositionLocal primaryStyle;
    public static final ProvidableCompositionLocal secondaryStyle;

    static {
        // Both styles are created once at class load and shared by every user.
        // They are the two composition locals of app.ui.navigation (NavigationLocals.kt), whose
        // default factories were ClientFactory kinds 23 and 24: the window insets a screen's top
        // bar and Scaffold keep free, and the navigation bar metrics.
        primaryStyle = NavigationLocalsKt.getLocalContentWindowInsets();
        secondaryStyle = NavigationLocalsKt.getLocalNavigationBarMetrics();
    }
}
