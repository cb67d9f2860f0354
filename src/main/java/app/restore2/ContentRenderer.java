/*
 * Declares one operation that renders composable content for an object, given a Composer and an
 * int of flags.
 */
package app.restore2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;

public interface ContentRenderer {
    public void renderContent(Object obj, ComposableLambda content, Composer composer, int i);
}
