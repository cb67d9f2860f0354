/*
 * FileSystemException subclass that passes two files and a reason string unchanged to kotlin's
 * FileSystemException.
 */
package app.files;

import java.io.File;

import kotlin.io.FileSystemException;

public final class PairedFile extends FileSystemException {
    public PairedFile(File file, File file2, String string) {
        super(file, file2, string);
    }
}
