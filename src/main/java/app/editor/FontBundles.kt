package app.editor

import app.core.AppHelpers
import app.storage.StorageType
import java.io.File
import java.util.zip.ZipInputStream
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.sync.withLock
import qbsg.top.template.editor.LibEditor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.AnimatedVisibilityScope
import app.ble.ui.DeviceComposables
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.ble.ui.ScanContentLambda
import app.events.CommandSessionBase
import app.update.UpdateStatus
import settings.AppSettings

/**
 * The user font library: each font is one zip bundle stored under [fontBundlePath] (files
 * storage) holding config.json (name, description, mode, default_size, files[id, alias, size,
 * file_name]; "cloud": true for a cloud font) and the font files named by their ids. A project uses a font once the bundle is
 * extracted to `<project dir>/fonts/<id>/`.
 */
object FontBundles {
    /** Where the library keeps the bundle of [fontId] (relative to files storage). */
    @JvmStatic
    fun fontBundlePath(fontId: String): String = "fonts/$fontId"

    /** True when the library holds a bundle for [fontId] that can be extracted into [projectDir]. */
    @JvmStatic
    fun hasBundle(projectDir: String, fontId: String): Boolean =
        fontId.isNotBlank() && AppHelpers.resolveFile(StorageType.FILES, fontBundlePath(fontId)).isFile

    /**
     * Extracts the library bundle of [fontId] into `<dstDir>/fonts/<fontId>/`. Entry names with a
     * path part are refused. False when there is no bundle or it cannot be read.
     */
    @JvmStatic
    fun extractFontBundle(dstDir: String, fontId: String): Boolean {
        val bytes = AppHelpers.readBytes(StorageType.FILES, fontBundlePath(fontId)) ?: return false
        return extractFontBundle(bytes, File(dstDir, "fonts/$fontId"))
    }

    /** Extracts the bundle [bytes] into [target] (created; earlier contents replaced). */
    @JvmStatic
    fun extractFontBundle(bytes: ByteArray, target: File): Boolean = runCatching {
        target.deleteRecursively()
        target.mkdirs()
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val name = entry.name.replace('\\', '/')
                if (entry.isDirectory || name.isBlank() || name.contains('/')) continue
                File(target, name).outputStream().use { zip.copyTo(it) }
            }
        }
        File(target, "config.json").isFile
    }.getOrDefault(false)

    /**
     * Imports a font bundle zip into the library: its config.json must give an id and a name; the
     * bundle is stored under [fontBundlePath]. Null when the bytes are no such bundle.
     */
    @JvmStatic
    fun parseFontBundle(bytes: ByteArray): TemplateEditorUserFontSummary? {
        val config = readBundleConfig(bytes) ?: return null
        val id = config.optString("id", "").trim()
        if (id.isBlank() || id.contains('/') || config.optString("name", "").isBlank()) return null
        AppHelpers.writeBytes(StorageType.FILES, fontBundlePath(id), bytes)
        return summaryOf(id, config)
    }

    /** Every font of the library, by name (the first commit's ElementOrderComparator). Unreadable bundles are skipped. */
    @JvmStatic
    fun listUserFonts(): List<TemplateEditorUserFontSummary> = listUserFontFiles().mapNotNull { file ->
        val bytes = AppHelpers.readBytes(StorageType.FILES, fontBundlePath(file.name)) ?: return@mapNotNull null
        readBundleConfig(bytes)?.let { summaryOf(file.name, it) }
    }.sortedWith(ElementOrderComparator() as Comparator<in TemplateEditorUserFontSummary>)

    /**
     * The library font [fontId] as an editable draft (name, description, mode, default size and
     * each listed file with its bytes); null without a readable bundle.
     */
    @JvmStatic
    fun loadFontFamily(fontId: String): TemplateEditorUserFontDraft? {
        val bytes = AppHelpers.readBytes(StorageType.FILES, fontBundlePath(fontId)) ?: return null
        val entries = HashMap<String, ByteArray>()
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) entries[entry.name] = zip.readBytes()
            }
        }
        val config = entries["config.json"]?.let { JSONObject(it.decodeToString()) } ?: return null
        val summary = summaryOf(fontId, config)
        val files = config.optJSONArray("files")
        val drafts = buildList {
            for (i in 0 until (files?.length() ?: 0)) {
                val file = files!!.optJSONObject(i) ?: continue
                val id = file.optString("id", "").trim()
                val data = entries[id] ?: continue
                add(
                    TemplateEditorUserFontFileDraft(
                        alias = file.optString("alias", ""),
                        size = file.optInt("size", summary.defaultFontSize).coerceAtLeast(1),
                        fileName = file.optString("file_name", id),
                        bytes = data,
                    )
                )
            }
        }
        return TemplateEditorUserFontDraft(
            id = fontId,
            name = summary.name,
            description = summary.description,
            mode = summary.mode,
            defaultFontSize = summary.defaultFontSize,
            files = drafts,
        )
    }

    private fun readBundleConfig(bytes: ByteArray): JSONObject? = runCatching {
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: return@use null
                if (!entry.isDirectory && entry.name == "config.json") return@use JSONObject(zip.readBytes().decodeToString())
            }
            null
        }
    }.getOrNull()

    fun summaryOf(fontId: String, config: JSONObject): TemplateEditorUserFontSummary {
        val mode = FontMode.entries.firstOrNull { it.value == config.optString("mode", "") } ?: FontMode.Scalable
        return TemplateEditorUserFontSummary(
            id = fontId,
            name = config.optString("name", "").ifBlank { fontId },
            description = config.optString("description", ""),
            mode = mode,
            defaultFontSize = config.optInt("default_size", 16).coerceAtLeast(1),
            clipAliases = parseFontInfo(config).map { it.alias }.filter { it.isNotBlank() },
            isCloud = config.optBoolean("cloud"),
        )
    }

    /** The summary of the font extracted at `<projectDir>/fonts/<fontId>/`, or null without a readable config.json. */
    @JvmStatic
    fun readSummary(projectDir: String, fontId: String): TemplateEditorUserFontSummary? {
        val file = File(projectDir, "fonts/$fontId/config.json")
        if (!file.isFile) return null
        return runCatching { summaryOf(fontId, JSONObject(file.readText())) }.getOrNull()
    }

    // 创建自定义字体 (moved here from app.feed.FontSyncJob, an R8-merged class whose other members
    // belong to no font job): the draft packed into the library, then used by the open project.

    suspend fun saveUserFont(
        vm: ProjectEditorViewModel,
        draft: TemplateEditorUserFontDraft,
        flag: Boolean,
    ): Pair<TemplateEditorUserFontSummary?, List<TemplateEditorUserFontSummary>?> {
        // A null draft means both values in the result are null and nothing is written.
        val normalized = normalizeFontDraft(draft)
        val summary =
            normalized?.let {
                val bundle = buildFontBundle(it)
                AppHelpers.writeBytes(
                    StorageType.FILES,
                    FontBundles.fontBundlePath(it.id),
                    bundle,
                )
                TemplateEditorUserFontSummary(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    mode = it.mode,
                    defaultFontSize = it.defaultFontSize,
                    clipAliases = it.files.map { file -> file.alias }.filter { alias -> alias.isNotBlank() },
                    isCloud = false,
                )
            }
        // With the flag off, the bundle is written but not extracted into the temp dir, and the
        // editor is not told about it.
        if (summary == null || !flag) {
            return summary to summary?.let { listUserFonts() }
        }
        FontBundles.extractFontBundle(
            dstDir = vm.projectDir(),
            fontId = summary.id,
        )
        // Under the lock, the native call is skipped once the editor is disposed or its handle is
        // 0.
        vm.editorLock.withLock {
            if (!vm.isClosed && vm.editorHandle != 0L) {
                LibEditor.INSTANCE.markFontDirty(
                    vm.editorHandle,
                    summary.id,
                )
            }
        }
        return summary to listUserFonts()
    }

    private fun normalizeFontDraft(draft: TemplateEditorUserFontDraft): NormalizedFontDraft? {
        val name = draft.name.trim()
        val mode = draft.mode
        // Blank or whitespace-only names reject the whole draft.
        if (name.isBlank()) return null
        // Fixed mode keeps only the first file and needs a distinct, non-blank alias per file
        val files =
            when (mode) {
                FontMode.Fixed -> draft.files.take(1)
                FontMode.Scalable -> draft.files
            }
        val normalizedFiles = files.mapNotNull { file ->
            val bytes =
                file.bytes.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            // A size of 0 or less becomes 1.
            val size = file.size.coerceAtLeast(1)
            val fileName =
                file.fileName.trim().ifBlank {
                    "${UUID.randomUUID()}.ttf"
                }
            val alias = file.alias.trim()
            // This return exits normalizeFontDraft, not just the mapNotNull lambda, so one blank
            // alias rejects the whole draft.
            if (mode == FontMode.Fixed && alias.isBlank()) {
                return null
            }
            StoredFontFile(
                id = UUID.randomUUID().toString(),
                alias = alias,
                size = size,
                fileName = fileName,
                bytes = bytes,
            )
        }
        if (normalizedFiles.isEmpty()) return null
        // For example, two files both aliased "a" reject the draft.
        if (
            mode == FontMode.Fixed &&
            normalizedFiles.map { it.alias }.toSet().size != normalizedFiles.size
        ) {
            return null
        }
        return NormalizedFontDraft(
            id = draft.id.ifBlank { UUID.randomUUID().toString() },
            name = name,
            description = draft.description.trim(),
            mode = mode,
            defaultFontSize =
                if (mode ==
                    FontMode.Fixed
                ) {
                    // In Fixed mode the default size comes from the single kept file, so the
                    // draft's own default size is ignored.
                    normalizedFiles.first().size
                } else {
                    draft.defaultFontSize.coerceAtLeast(1)
                },
            files = normalizedFiles,
        )
    }

    private fun buildFontBundle(normalized: NormalizedFontDraft): ByteArray {
        val config =
            JSONObject().apply {
                put("id", normalized.id)
                put("name", normalized.name)
                put("description", normalized.description)
                put("mode", normalized.mode.value)
                put("default_size", normalized.defaultFontSize)
                put(
                    "files",
                    JSONArray().apply {
                        normalized.files.forEach { file ->
                            put(
                                JSONObject().apply {
                                    put("id", file.id)
                                    put("alias", file.alias)
                                    put("size", file.size)
                                    put("file_name", file.fileName)
                                },
                            )
                        }
                    },
                )
            }
        // The zip is closed by `use` before toByteArray, so the returned bytes hold a complete
        // archive.
        return ByteArrayOutputStream()
            .also { output ->
                ZipOutputStream(output).use { zip ->
                    zip.putNextEntry(ZipEntry("config.json"))
                    // Kotlin's toByteArray() encodes as UTF-8.
                    zip.write(config.toString().toByteArray())
                    zip.closeEntry()
                    // Entries are named by each file's random id, so they never clash with each
                    // other or with config.json.
                    normalized.files.forEach { file ->
                        zip.putNextEntry(
                            ZipEntry(file.id),
                        )
                        zip.write(file.bytes)
                        zip.closeEntry()
                    }
                }
            }.toByteArray()
    }

    // The font dialogs' text button labels of app.ui.ToolbarItemLambda kinds 8 to 10. GUESS: the
    // words; no file holds them and no caller in the program makes those kinds.
    @JvmField
    val tokenJ: @Composable RowScope.() -> Unit = { Text(localizedString("下载")) }

    @JvmField
    val tokenUpperB: @Composable RowScope.() -> Unit = { Text(localizedString("导入")) }

    @JvmField
    val tokenE0: @Composable RowScope.() -> Unit = { Text(localizedString("删除")) }

    // The label of app.editor.ToggleIconLambda kind 0's text button (enabled while its flag is
    // set; the other kind, ScreenComposablesKt.lambdaSlot70 开始, while it is not). GUESS: the
    // word; no file holds it and no caller in the program makes that lambda.
    @JvmField
    val tokenI: @Composable RowScope.() -> Unit = { Text(localizedString("停止")) }

    // The leading icons of filter chips shown while the chip is selected (app.ble.ui.ComposableBlock
    // kinds 1, 2 and the default: kind 1 a text element's option chips, app.ui.ComposeLambda kind 6;
    // the default the image's dither chips, FontSelectorContent kind 0): the check mark the other
    // selected chips draw (DeviceComposables.expandedDeviceContent). GUESS: no file holds their bodies.
    @JvmField
    val primaryContent: @Composable AnimatedVisibilityScope.() -> Unit = DeviceComposables.expandedDeviceContent

    @JvmField
    val secondaryContent: @Composable AnimatedVisibilityScope.() -> Unit = DeviceComposables.expandedDeviceContent

    @JvmField
    val extraContent: @Composable AnimatedVisibilityScope.() -> Unit = DeviceComposables.expandedDeviceContent

    // The editor's progress dialogs' 取消 labels (app.editor.ImageBlock kinds 2 and 3: the project
    // font's 保存到字体库 and the cloud fonts' download; the button is disabled while cancelling).
    // GUESS: the word, as the save dialog's (ToolbarButtons kind 1) when not cancelling.
    @JvmField
    val projectFontSaveButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }

    @JvmField
    val cloudFontDownloadButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }

    /**
     * The sheet that app.ble.ui.ScanContentLambda's default kind restarts (no file holds its body
     * and no caller in the program makes that kind): [title] in [titleStyle] over [message],
     * [detail], [note] and the device line ([deviceLabel] and [device]'s MAC); the confirm button
     * runs [onConfirm] while [enabled], the dismiss button and the outside tap run [onDismiss].
     * [updateState] and [settings] (the app update's status and the settings that hold its
     * auto-check and skipped version) are only handed on to the restart: no file shows what the
     * sheet reads from them. GUESS: the dialog, the order of the lines and the two button words.
     */
    @JvmStatic
    fun ConnectFontSheet(
        titleStyle: TextStyle, title: String, message: String, updateState: UpdateStatus, detail: String, note: String,
        enabled: Boolean, settings: AppSettings, deviceLabel: String, device: CommandSessionBase,
        onConfirm: Function0<Any?>, onDismiss: Function0<Any?>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(1364807245)
        val body: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {
                    // GUESS: the word.
                    TextButton(onClick = { onConfirm.invoke() }, enabled = enabled) { Text(localizedString("确定")) }
                },
                dismissButton = {
                    // GUESS: the word.
                    TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("取消")) }
                },
                title = { Text(title, style = titleStyle) },
                text = {
                    Column {
                        Text(message)
                        Text(detail)
                        Text(note)
                        Text("$deviceLabel ${device.macAddress}")
                    }
                }
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(
            ScanContentLambda(titleStyle, title, message, updateState, detail, note, enabled, settings, deviceLabel, device, onConfirm, onDismiss, changed)
                as (Composer, Int) -> Unit
        )
    }
}
