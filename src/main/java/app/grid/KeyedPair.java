package app.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;

/**
 * An interval entry for the grid. key is null when no item key was given, and getType() exposes the type
 * function.
 */
public final class KeyedPair implements LazyLayoutIntervalContent.Interval {
    public final Function1<Integer, Object> key;
    public final Function1<Integer, Object> type;
    public final Function1<Integer, Object> span;
    public final ComposableLambdaImpl content;

    public KeyedPair(Function1<Integer, Object> key, Function1<Integer, Object> type, Function1<Integer, Object> span, ComposableLambdaImpl content) {
        this.key = key;
        this.type = type;
        this.span = span;
        this.content = content;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.type;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.key;
    }
}
