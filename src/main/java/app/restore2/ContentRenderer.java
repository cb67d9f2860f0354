package app.restore2;

import composable.ActionFunction;

import runtime.Composer;

public interface ContentRenderer {
    /**
     * Renders content for key obj; i carries the caller's change flags.
     */
    public void renderContent(Object obj, ActionFunction content, Composer composer, int i);
}
