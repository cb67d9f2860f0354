/*
 * Index-based item list: items, optional keys (null by default), key-to-index lookup, per-index
 * composable rendering.
 */
package app.action;

import androidx.compose.runtime.Composer;

public interface IndexedItems {
    Object getItem(int i);

    int getSize();

    default Object getKey(int index) {
        return null;
    }

    int indexOf(Object key);

    void render(int index, Object key, Composer composer, int changed);

}
