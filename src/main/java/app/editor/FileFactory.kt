/*
 * Shared function object that turns a path string into a java.io.File; the private constructor
 * leaves PATH_TO_FILE as the only instance.
 */
package app.editor

import java.io.File
import kotlin.jvm.functions.Function1

internal class FileFactory private constructor() : Function1<String, File> {
    override fun invoke(path: String): File {
        return File(path)
    }

    companion object {
        val PATH_TO_FILE: FileFactory = FileFactory()
    }
}
