/*
 * Value holder with final fields pairing a provider and an activation id with a list of firmware
 * ids; equals, hashCode and toString all cover the three fields, so groups with equal strings and
 * equal list contents compare equal.
 */
package app.activation;

import java.lang.StringBuilder;

import java.util.ArrayList;

import java.lang.String;

public final class CatalogGroup {
    public final String provider;
    public final String activationId;
    public final ArrayList firmwareIds;

    public CatalogGroup(String provider, String activationId, ArrayList firmwareIds) {
        this.provider = provider;
        this.activationId = activationId;
        this.firmwareIds = firmwareIds;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogGroup)) return false;
        CatalogGroup that = (CatalogGroup) other;
        // Each field must be non-null: equals calls methods on this object's fields directly and
        // throws if one is null.
        return provider.equals(that.provider) && activationId.equals(that.activationId) && firmwareIds.equals(that.firmwareIds);
    }

    public final int hashCode() {
        // Folds as (provider * 31 + activationId) * 31 + firmwareIds; the ArrayList is mutable, so
        // changing it after storing the group in a hash set changes the hash.
        return firmwareIds.hashCode() + (provider.hashCode() * 31 + activationId.hashCode()) * 31;
    }

    public final String toString() {
        return new StringBuilder("CatalogGroup(provider=").append(provider).append(", activationId=").append(activationId).append(", firmwareIds=")
                .append(firmwareIds).append(")").toString();
    }
}
