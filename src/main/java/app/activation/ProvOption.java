/*
 * Value holder for a provider option: an id, a name and a typed list of FwOption entries, with
 * equals, hashCode and toString covering all three fields.
 */
package app.activation;

import java.util.ArrayList;


public final class ProvOption {
    public final String id;
    public final String name;
    public final ArrayList<FwOption> firmwares;

    public ProvOption(String id, String name, ArrayList<FwOption> firmwares) {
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
        // Combines as (id * 31 + name) * 31 + firmwares, the same fields equals compares; all
        // three must be non-null or these methods throw.
        return firmwares.hashCode() + (id.hashCode() * 31 + name.hashCode()) * 31;
    }

    public final String toString() {
        return new StringBuilder("ProvOption(id=").append(id).append(", name=").append(name).append(", firmwares=")
                .append(firmwares).append(")").toString();
    }
}
