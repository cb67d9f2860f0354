/*
 * Immutable row record for a settings group holding a key, a top-padding flag and the composable
 * content, with value equality over all three.
 */
package app.ui9;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SettingsGroupItemData {
    public final Object key;
    public final boolean suppressTopPadding;
    public final ComposableLambda content;

    public SettingsGroupItemData(Object key, boolean suppressTopPadding, ComposableLambda content) {
        this.key = key;
        this.suppressTopPadding = suppressTopPadding;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsGroupItemData)) return false;
        SettingsGroupItemData other = (SettingsGroupItemData) o;
        // key and content must be non-null; a null key or content makes equals and hashCode throw.
        return key.equals(other.key) && suppressTopPadding == other.suppressTopPadding && content.equals(other.content);
    }

    @Override
    public int hashCode() {
        // Example: key Integer 0 with the flag false gives (0 * 31 + 1237) * 31 = 38347, plus
        // content's hash.
        return content.hashCode() + (key.hashCode() * 31 + Boolean.hashCode(suppressTopPadding)) * 31;
    }

    @Override
    public String toString() {
        return "SettingsGroupItemData(key=" + key + ", suppressTopPadding=" + suppressTopPadding + ", content=" + content + ")";
    }
}
