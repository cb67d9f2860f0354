package app.action;

import androidx.compose.ui.semantics.CollectionInfo;

import kotlin.coroutines.Continuation;

/**
 * Gives a list its item count, current index, scale, density, collection info (getShape), and a
 * per-index call that suspends on the given continuation (measure).
 */
public interface ListItemSource {
    float getDensity();

    int getCount();

    float getScale();
    CollectionInfo getShape();

    int getIndex();

    Object measure(int index, Continuation constraints);
}
