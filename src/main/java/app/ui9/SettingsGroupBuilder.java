/*
 * Collects settings rows in insertion order. Each row is keyed by its position at the time it is
 * added.
 */
package app.ui9;

import java.util.ArrayList;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SettingsGroupBuilder {
    public final ArrayList items = new ArrayList();

    public static void addItem(SettingsGroupBuilder builder, ComposableLambda content) {
        ArrayList list = builder.items;
        // Keys run 0, 1, 2 as items are appended. suppressTopPadding is always false on this path.
        list.add(new SettingsGroupItemData(list.size(), false, content));
    }
}
