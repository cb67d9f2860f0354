/*
 * Mutable holder for one LayoutCoordinates value, null until set.
 */
package app.ui3;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class StateHolder {
    public LayoutCoordinates cachedState = null;
}
