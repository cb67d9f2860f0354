package app.ui9;

import app.compose.lambda.ActionFunction;
import app.util.HashCodes;

public final class SettingsGroupItemData {
    public final Object key;
    public final boolean suppressTopPadding;
    public final ActionFunction content;

    public SettingsGroupItemData(Object key, boolean suppressTopPadding, ActionFunction content) {
        this.key = key;
        this.suppressTopPadding = suppressTopPadding;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsGroupItemData)) return false;
        SettingsGroupItemData other = (SettingsGroupItemData) o;
        // key and content must be non-null, because equals and hashCode both call methods on them.
        return key.equals(other.key) && suppressTopPadding == other.suppressTopPadding && content.equals(other.content);
    }

    @Override
    public int hashCode() {
        // key and suppressTopPadding are mixed first, and content's hash is added on top.
        return content.hashCode() + HashCodes.mixBoolean(key.hashCode() * 31, 31, suppressTopPadding);
    }

    @Override
    public String toString() {
        return "SettingsGroupItemData(key=" + key + ", suppressTopPadding=" + suppressTopPadding + ", content=" + content + ")";
    }
}
