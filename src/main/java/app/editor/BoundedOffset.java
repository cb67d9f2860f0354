/*
 * Pairs an offset with its view model; isOutside is true exactly when owner.isPreviewActive
 * returns false for that offset.
 */
package app.editor;

public final class BoundedOffset {
    public   final ProjectEditorViewModel owner;
    public final long offset;

    public final boolean isOutside() {
        return !this.owner.isPreviewActive(this.offset);
    }

    public BoundedOffset(ProjectEditorViewModel owner, long offset) {


        this.owner = owner;
        this.offset = offset;
    }



}
