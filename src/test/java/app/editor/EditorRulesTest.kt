package app.editor

import android.os.Looper
import app.core.AppHelpers
import app.project.ProjectStore
import app.storage.StorageType
import app.update.AppContainer
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qbsg.top.template.editor.LibEditor
import template.TemplateProjectInitialParams

/** The editor's rules: the undo history, the exit warning and the font bundle packing. */
@RunWith(RobolectricTestRunner::class)
class EditorRulesTest {
    private fun until(condition: () -> Boolean) {
        // Bounded in real time, as UiDriver's wait: the editor stand-in works on other threads.
        repeat(6000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** An editing session on [projectJson] (a new 100x100 canvas without one), opened. */
    private fun open(projectJson: String? = null): ProjectEditorViewModel {
        val store = AppContainer.instance.projectStore
        ProjectStore.projectDir("t1").mkdirs()
        projectJson?.let { File(ProjectStore.projectDir("t1"), "project.json").writeText(it) }
        store.saveSession("t1", "p1", initialParams = TemplateProjectInitialParams("t", 100, 100))
        // The opening's own refresh ends first: a refresh still pending is replaced by the next request.
        return ProjectEditorViewModel(store, "t1", "p1").also { vm -> until { !vm.uiState.value.isOpeningProject && vm.refreshJob?.isActive != true } }
    }

    private fun ProjectEditorViewModel.add(type: String) {
        val count = uiState.value.rootElements.size
        val step = history.currentIndex
        runEdit { LibEditor.INSTANCE.createElement(editorHandle, "", type) }
        // Each add is its own history step before the next edit.
        until { history.currentIndex == step + 1 && uiState.value.rootElements.size == count + 1 }
    }

    @Test
    fun anEditAfterUndoDropsTheRedoStep() {
        val vm = open()
        vm.add("text")
        vm.add("rectangle")
        vm.undo()
        until { vm.uiState.value.rootElements.size == 1 && vm.uiState.value.canRedo }
        val redoStep = vm.history.entries.last()
        vm.add("qrcode")
        until { !vm.uiState.value.canRedo }
        assertEquals(listOf("text", "qrcode"), vm.uiState.value.rootElements.map { it.type })
        assertEquals(3, vm.history.entries.size)
        assertFalse(File(vm.projectDir(), "history/$redoStep").exists())
    }

    @Test
    fun projectSettingsSetTheTitleAndTheCanvasSize() {
        // 项目设置's calls (EditorActionHandler kinds 4 and 5): the title trimmed, the size kept at 1 or more.
        val vm = open()
        vm.updateInfo(" 门牌 ", "三楼")
        vm.resizeCanvas(0, 80)
        // The title and the subtitle are two edits, the second landing after the first.
        until { vm.uiState.value.title == "门牌" && vm.uiState.value.subtitle == "三楼" && vm.uiState.value.canvas == EditorCanvasSize(1, 80) }
    }

    @Test
    fun theExitWarningNamesFontsNeitherInTheProjectNorTheLibrary() {
        val text = "{\"id\":\"t\",\"type\":\"text\",\"config\":{\"w\":10,\"h\":10,\"font\":{\"type\":\"user\",\"id\":\"ghost\"}}}"
        val vm = open("{\"version\":\"1\",\"file_info\":{\"name\":\"n\"},\"root\":{\"id\":\"root\",\"type\":\"group\",\"config\":{\"w\":50,\"h\":50},\"children\":[$text]}}")
        assertEquals(ExitWarning(listOf("ghost")), vm.findExitWarning(vm.uiState.value, true))
        assertNull(vm.findExitWarning(vm.uiState.value, false))
        // Once the library holds it, the save can extract and pack it.
        AppHelpers.writeBytes(StorageType.FILES, FontBundles.fontBundlePath("ghost"), byteArrayOf(1))
        assertNull(vm.findExitWarning(vm.uiState.value, true))
    }

    @Test
    fun aFixedFontKeepsOneAliasedFile() = runBlocking {
        val vm = open()
        val file = TemplateEditorUserFontFileDraft("", 12, "a.ttf", byteArrayOf(1, 2))
        // A fixed font needs an alias; a blank name refuses any draft.
        assertNull(FontBundles.saveUserFont(vm, TemplateEditorUserFontDraft("", "点阵", "", FontMode.Fixed, 16, listOf(file)), false).first)
        assertNull(FontBundles.saveUserFont(vm, TemplateEditorUserFontDraft("", " ", "", FontMode.Scalable, 16, listOf(file)), false).first)
        val draft = TemplateEditorUserFontDraft("", "点阵", "", FontMode.Fixed, 16, listOf(file.copy(alias = "s"), file.copy(alias = "t", size = 20)))
        val saved = FontBundles.saveUserFont(vm, draft, false).first!!
        // Only the first file is kept, and its size is the font's size.
        assertEquals(12, saved.defaultFontSize)
        val entries = LinkedHashMap<String, ByteArray>()
        ZipInputStream(AppHelpers.readBytes(StorageType.FILES, FontBundles.fontBundlePath(saved.id))!!.inputStream()).use { zip ->
            while (true) entries[(zip.nextEntry ?: break).name] = zip.readBytes()
        }
        val files = JSONObject(String(entries.getValue("config.json"))).getJSONArray("files")
        assertEquals(1, files.length())
        assertEquals("s", files.getJSONObject(0).getString("alias"))
        assertEquals(listOf<Byte>(1, 2), entries.getValue(files.getJSONObject(0).getString("id")).toList())
    }
}
