/*
 * Builds two shared composable lambdas once at class load and provides a pure helper that picks a
 * scroll offset from a size and a start to end range.
 */
package app.ui.runtime;

import app.ui3.ButtonContent;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LayoutUtils {
    public static final ComposableLambdaImpl renderContent;
    public static final ComposableLambdaImpl buttonContent;

    static {
        RenderContentFunction renderFunction = new RenderContentFunction();
        renderContent = new ComposableLambdaImpl(-1571120048, false, renderFunction);
        ButtonContent button = new ButtonContent(7);
        buttonContent = new ComposableLambdaImpl(-1455401925, false, button);
    }

    /**
     * Forward: start <= size gives size - start, a range no longer than size gives 0, otherwise
     * size. Reverse: a range longer than size gives size, start > size gives end - start,
     * otherwise size - start. An empty range gives end - start forward and 0 in reverse. Example
     * with size 10, start 4, end 8: 6 both ways.
     */
    public static final int computeScrollOffset(int size, int start, int end, boolean reverse) {
        if (start >= end) {
            if (reverse) {
                return 0;
            }
            return end - start;
        }
        if (!reverse ? start <= size : end - start > size) {
            if (!reverse) {
                return size - start;
            }
        } else {
            if (reverse ? start > size : end - start <= size) {
                if (!reverse) {
                    return 0;
                }
                return end - start;
            }
            if (reverse) {
                return size - start;
            }
        }
        return size;
    }
}
