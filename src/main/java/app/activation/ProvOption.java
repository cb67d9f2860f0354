package app.activation;

import app.text.StringFormat;

import java.util.ArrayList;

import app.util.ComposeError;

/**
 * Value type: equality and hash cover id, name and firmwares. The list compares element by
 * element, and a null field makes equals and hashCode throw.
 */
public final class ProvOption {
    public final String id;
    public final String name;
    public final ArrayList firmwares;

    public ProvOption(String id, String name, ArrayList firmwares) {
        this.id = id;
        this.name = name;
        this.firmwares = firmwares;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProvOption)) return false;
        ProvOption that = (ProvOption) other;
        return id.equals(that.id) && name.equals(that.name) && firmwares.equals(that.firmwares);
    }

    public final int hashCode() {
        // Uses the same three fields as equals, so equal options hash equally.
        return firmwares.hashCode() + ComposeError.hashStep(name, id.hashCode() * 31, 31);
    }

    public final String toString() {
        return StringFormat.builder("ProvOption(id=", id, ", name=", name, ", firmwares=")
                .append(firmwares).append(")").toString();
    }
}
