/*
 * Hands out its file only once: the first call to take returns it and marks it consumed, and every
 * later call returns null.
 */
package app.files;

import java.io.File;

public final class ConsumableFile extends FileBase {
    public boolean consumed;
    @Override
    public final File take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }

    public ConsumableFile(File file) {
        super(file);
    }
}
