/*
 * Single shared LoadState instance; ProvisionContent draws no button for it.
 */
package app.activation;

public final class Failed extends LoadState {
    public static final Failed INSTANCE = new Failed();
}
