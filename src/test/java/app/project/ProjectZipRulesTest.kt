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

/** Template zips: unpacked into an editing project, and the default name of a new one. */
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

    @Test
    fun theDefaultNameFollowsTheHighestNumberedUntitledTemplate() {
        for ((id, name) in listOf("a" to "未命名项目1", "b" to "未命名项目3", "c" to "未命名项目", "d" to "未命名项目x", "e" to "门牌")) {
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("project.json"))
                zip.write("{\"file_info\":{\"name\":\"$name\"},\"root\":{}}".toByteArray())
                zip.closeEntry()
            }
            app.core.writeBytes(app.storage.StorageType.FILES, "template/$id.zip", out.toByteArray())
        }
        assertEquals("未命名项目4", ProjectStore.nextUntitledName())
    }
}
