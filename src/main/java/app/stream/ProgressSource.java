package app.stream;

import kotlin.coroutines.Continuation;

/**
 * Every hook returns zero by default, with the settle hooks wrapping it in a boxed Velocity, so implementers
 * override only what they need.
 */
public interface ProgressSource {
    default Object afterSettle(long consumed, long available, Continuation continuation) {
        return compose.Velocity.box(0L);
    }

    default long afterDelta(long consumed, long available, int source) {
        return 0L;
    }

    default long beforeDelta(int source, long available) {
        return 0L;
    }

    default Object beforeSettle(long available, Continuation continuation) {
        return compose.Velocity.box(0L);
    }
}
