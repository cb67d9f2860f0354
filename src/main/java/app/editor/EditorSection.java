/*
 * Value holder for one editor section that pairs a key and a title with their composable content,
 * with equality and hashing over all three fields.
 */
package app.editor;

import androidx.compose.runtime.internal.ComposableLambda;

public final class EditorSection {
    public final String key;
    public final String title;
    public final ComposableLambda content;

    public EditorSection(String key, String title, ComposableLambda content) {
        this.key = key;
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditorSection) {
                EditorSection s = (EditorSection) other;
                // The fields are dereferenced directly, so a null key, title or content throws a
                // NullPointerException here and in hashCode.
                if (key.equals(s.key) && title.equals(s.title) && content.equals(s.content)) {
                    return true;
                }
            }


            return false;
        } else {
            return true;
        }


    }

    @Override
    public final int hashCode() {
        // Combines key, then title, then content with multiplier 31, as (key * 31 + title) * 31 +
        // content, so sections that are equal produce equal hashes.
        return content.hashCode() + ((this.key.hashCode() * 31) + title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The output begins with the label TemplateEditorElementEditorSection rather than this
        // class's name, so search logs for that text.
        return new StringBuilder("TemplateEditorElementEditorSection(key=").append(key).append(", title=").append(title).append(", content=").append(content).append(")").toString();
    }
}
