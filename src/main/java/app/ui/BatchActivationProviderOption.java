/*
 * Holds one batch-activation provider choice, made of an id, a name and a firmware list, with
 * equals, hashCode and toString based on all three values.
 */
package app.ui;

import java.util.ArrayList;

public final class BatchActivationProviderOption {
    public final String optionId;
    public final String optionName;
    public final ArrayList firmwares;

    public BatchActivationProviderOption(String id, String name, ArrayList firmwares) {
        this.optionId = id;
        this.optionName = name;
        this.firmwares = firmwares;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchActivationProviderOption)) {
            return false;
        }
        BatchActivationProviderOption that = (BatchActivationProviderOption) other;
        // All three fields must be non-null, because equals and hashCode call methods on them
        // directly.
        if (!this.optionId.equals(that.optionId)) {
            return false;
        }
        if (!this.optionName.equals(that.optionName)) {
            return false;
        }
        // ArrayList equality compares elements in order, so the same firmwares in a different
        // order make two options unequal.
        return this.firmwares.equals(that.firmwares);
    }

    @Override
    public final int hashCode() {
        // For example, an id hash of 1 and a name hash of 2 give (1*31+2)*31 = 1023, and the
        // firmware list's hash is then added to that.
        int idHash = ((this.optionId.hashCode() * 31) + this.optionName.hashCode()) * 31;
        return this.firmwares.hashCode() + idHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("BatchActivationProviderOption(id=").append(this.optionId).append(", name=").append(this.optionName).append(", firmwares=").append(this.firmwares).append(")").toString();
    }
}
