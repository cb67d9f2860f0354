package app.project

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A template zip unpacked into an editing project: its files kept, entries that leave the project skipped. */
@RunWith(RobolectricTestRunner::class)
class ProjectZipRulesTest {
    @Test
    fun unpackingKeepsTheProjectAndSkipsEscapingEntries() {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, text) in listOf("project.json" to "{}", "/images/a.png" to "png", "../evil.txt" to "x", "images/../../evil2.txt" to "y")) {
                zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry()
            }
        }
        ProjectStore.unzipProject(out.toByteArray(), "t1")
        val dir = ProjectStore.projectDir("t1")
        assertEquals(listOf("images/a.png", "project.json"), dir.walk().filter { it.isFile }.map { it.relativeTo(dir).path }.sorted().toList())
        assertEquals("png", File(dir, "images/a.png").readText())
        assertFalse(File(dir.parentFile, "evil.txt").exists())
        assertFalse(File(dir.parentFile, "evil2.txt").exists())
    }
}
