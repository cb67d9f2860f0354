package app.activation;

import app.text.StringFormat;

import java.util.ArrayList;

import app.util.ComposeError;

/**
 * Value type: equality and hash cover provider, activationId and firmwareIds. A null field makes
 * equals and hashCode throw.
 */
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
        return provider.equals(that.provider) && activationId.equals(that.activationId) && firmwareIds.equals(that.firmwareIds);
    }

    public final int hashCode() {
        // Uses the same three fields as equals, so equal groups hash equally.
        return firmwareIds.hashCode() + ComposeError.hashStep(activationId, provider.hashCode() * 31, 31);
    }

    public final String toString() {
        return StringFormat.builder("CatalogGroup(provider=", provider, ", activationId=", activationId, ", firmwareIds=")
                .append(firmwareIds).append(")").toString();
    }
}
