/*
 * Immutable pair of a layer index and a count, with value equality over both fields.
 */
package app.editor;

public final class LayerInfo {
    public final int index;
    public final int count;

    public LayerInfo(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LayerInfo)) {
            return false;
        } else {
            LayerInfo layerInfo = (LayerInfo) other;
            if (index != layerInfo.index) {
                return false;
            } else if (count != layerInfo.count) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        // Computes index * 31 + count; for example, index 2 and count 5 give 67.
        return (Integer.hashCode(index) * 31) + Integer.hashCode(count);
    }

    public java.lang.String toString() {
        return "TemplateEditorElementLayerInfo(index=" + index + ", count=" + count + ')';
    }
}
