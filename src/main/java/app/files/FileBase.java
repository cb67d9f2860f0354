package app.files;

import java.io.File;

/**
 * A walk state over one root file: take() gives the next file, or null when it is done
 * (kotlin.io FileTreeWalk's WalkState under R8's name; ConsumableFile and BaseFileSource extend it).
 */
public abstract class FileBase {
    public final File file;

    public FileBase(File file) {
        this.file = file;
    }

    public abstract File take();
}
