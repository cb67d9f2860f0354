/*
 * Singleton sentinel that SafeLazy compares by identity to detect an unset value.
 */
package lazy;

public final class Uninitialized {
   public static final Uninitialized INSTANCE = new Uninitialized();
}
