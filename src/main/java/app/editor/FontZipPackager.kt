/*
 * Packs one user font's config.json and every font file it lists from the project directory into
 * an in-memory zip, writes that zip to FontBundles.fontBundlePath, and returns the refreshed user
 * font list. Work starts only when owner.isResetRequest(token) holds, and
 * owner.isResetActive(token) is checked again before reading, before each entry and around the
 * write. Any failed check, missing file or unparseable config leaves result.element null. The
 * caller reads the summary from the shared result ref, and invoke itself returns null unless that
 * summary is set and the token is still active.
 */
package app.editor

import app.action.ProgressReporter
import app.core.AppHelpers
import org.json.JSONObject
import app.storage.StorageType
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 将字体文件打包为 ZIP 并保存到文件系统的 suspend lambda。
 *
 * 使用 ByteArrayOutputStream 累积数据填充 ByteArray，然后通过 AppHelpers.writeBytes 写入文件系统。
 */
internal class FontZipPackager(
    private val owner: ProjectEditorViewModel,
    private val token: Long,
    private val result: Ref.ObjectRef<TemplateEditorUserFontSummary?>,
    private val requestedFontId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (owner.isResetRequest(token)) {
            // 任一步失败或渲染已过期时结果置为 null
            result.element = run pack@{
                val dirRead = owner.projectDir()
                val progress = ProgressReporter(owner, token, 1)
                if (!owner.isResetActive(token)) return@pack null
                val stagedList = File(dirRead, "fonts/$requestedFontId/config.json")
                if (!stagedList.exists() || !stagedList.isFile()) {
                    return@pack null
                }
                val bytes = stagedList.readBytes()
                val stagedParsed = runCatching { JSONObject(bytes.toString(Charsets.UTF_8)) }
                    .getOrNull() ?: return@pack null
                val it: TemplateEditorUserFontSummary =
                    FontBundles.summaryOf(requestedFontId, stagedParsed) ?: return@pack null
                val list: List<FontFileMeta> = parseFontInfo(stagedParsed)
                if (list.isEmpty()) return@pack null
                // showSysCopy is false only for a scalable font with exactly one file, which then
                // reports the generic message; otherwise each file names its trimmed alias or, if
                // that is blank, its size, so size 16 shows "16px".
                val showSysCopy = !(it.mode == FontMode.Scalable && list.size == 1)
                progress("正在打包文件")

                // 将 config.json 和所有字体文件打包到一个 ZIP 中
                val zipBytes = ByteArrayOutputStream().use { baos ->
                    ZipOutputStream(baos).use { zos ->
                        if (!owner.isResetActive(token)) return@pack null
                        progress("正在打包文件")
                        zos.putNextEntry(ZipEntry("config.json"))
                        zos.write(bytes)
                        zos.closeEntry()

                        for (char in list) {
                            if (!owner.isResetActive(token)) return@pack null
                            if (showSysCopy) {
                                val name = char.alias.trim()
                                progress("正在保存字型“${if (name.isEmpty()) "${char.size}px" else name}”")
                            } else {
                                progress("正在打包文件")
                            }
                            val f = File(dirRead, "fonts/$requestedFontId/${char.id}")
                            // A single missing listed file aborts the whole pack before anything
                            // is written to storage.
                            if (!f.exists() || !f.isFile()) return@pack null
                            zos.putNextEntry(ZipEntry(char.id))
                            f.inputStream().use { input -> input.copyTo(zos) }
                            zos.closeEntry()
                        }
                    }
                    // This runs after ZipOutputStream.use has closed the stream, so the zip's
                    // central directory is already written into the bytes taken here.
                    baos.toByteArray()
                }

                if (!owner.isResetActive(token)) return@pack null
                progress("正在打包文件")
                val fontPath = FontBundles.fontBundlePath(it.id)
                AppHelpers.writeBytes(StorageType.FILES, fontPath, zipBytes)
                // If the check fails after the write, the bundle just written is deleted, so no
                // zip is left behind for a null result.
                if (!owner.isResetActive(token)) {
                    AppHelpers.deleteFile(StorageType.FILES, FontBundles.fontBundlePath(it.id))
                    return@pack null
                }
                it
            }
        }

        // When isResetRequest was false, result.element keeps whatever it held before, so this
        // check covers that path too.
        if (result.element == null || !owner.isResetActive(token)) {
            return null
        }
        return FontBundles.listUserFonts()
    }
}
