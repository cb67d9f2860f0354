package app.ui4;

import app.compose.ClientFactory;
import composition.Style;

public abstract class DefaultStyles {
    public static final Style primaryStyle;
    public static final Style secondaryStyle;

    static {
        // Both styles are created once at class load and shared by every user.
        primaryStyle = new Style(new ClientFactory(23));
        secondaryStyle = new Style(new ClientFactory(24));
    }
}
