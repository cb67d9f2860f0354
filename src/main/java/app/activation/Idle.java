/*
 * Single shared LoadState instance; ProvisionContent draws no button for it.
 */
package app.activation;

public final class Idle extends LoadState {
    public static final Idle INSTANCE = new Idle();
}
