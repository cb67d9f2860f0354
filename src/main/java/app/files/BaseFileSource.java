/*
 * Abstract FileBase subclass that only passes its file to the FileBase constructor.
 */
package app.files;

import java.io.File;

public abstract class BaseFileSource extends FileBase {
    public BaseFileSource(File file) {
        super(file);
    }
}
