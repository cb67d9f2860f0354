package app.editor;

import java.util.Comparator;

import k3.n_2;

public final class ElementOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Order depends only on name, and a non-font argument throws ClassCastException.
        return n_2.g(((TemplateEditorUserFontSummary) first).name, ((TemplateEditorUserFontSummary) second).name);
    }
}
