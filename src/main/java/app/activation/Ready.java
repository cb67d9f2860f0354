/*
 * Single shared LoadState instance; ProvisionContent shows the footer button for it.
 */
package app.activation;

public final class Ready extends LoadState {
    public static final Ready INSTANCE = new Ready();
}
