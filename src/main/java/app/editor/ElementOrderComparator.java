/*
 * Orders TemplateEditorUserFontSummary items by getName using compareValues, which ranks a null
 * name before any non-null name.
 */
package app.editor;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ElementOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((TemplateEditorUserFontSummary) first).getName(), ((TemplateEditorUserFontSummary) second).getName());
    }
}
