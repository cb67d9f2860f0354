/*
 * Unchecked Error type that carries only a message string.
 */
package lazy;

public final class LazyInitError extends Error {
	public LazyInitError(String message) {
		super(message);
	}
}
