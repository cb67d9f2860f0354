package app.editor;

public final class EditorSection {
    public final String key;
    public final String title;
    public final o1.f_2 content;

    public EditorSection(String key, String title, o1.f_2 content) {
        this.key = key;
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EditorSection) {
                EditorSection s = (EditorSection) other;
                // key, title and content must be non-null; a null here throws in equals and
                // hashCode. Keep hashCode built from the same three fields.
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
        return content.hashCode() + p.p1_2.c(title, this.key.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The output is labelled TemplateEditorElementEditorSection, not EditorSection.
        return a1.a_2.t("TemplateEditorElementEditorSection(key=", key, ", title=", title, ", content=").append(content).append(")").toString();
    }
}
