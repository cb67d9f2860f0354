package app.editor

/**
 * The editor's helpers under the object name their compiled callers use
 * (`TemplateEditorUtils.fontDownloadMessage(...)` in FlowUpdateAction): each is the top-level
 * function of TemplateEditorUtils.kt.
 */
object TemplateEditorUtils {
    /**
     * The download progress text of [event], the [settings]-th of [data] fonts, [context] of
     * [total] bytes: app.editor.fontDownloadMessage.
     */
    @JvmStatic
    fun fontDownloadMessage(event: TemplateEditorCloudFontEntry, settings: Int, data: Int, context: Long, total: Long): String =
        app.editor.fontDownloadMessage(event, settings, data, context, total)

    /** [path] (null: the root) normalised (TemplateEditorActions 1): String.normalizePath. */
    @JvmStatic
    fun normalizePath(path: String?): String = (path ?: "").normalizePath()

    /**
     * ImageBlock kind 0's element path: the pending path's segments joined again, as
     * String.normalizePath gives them (not the top-level String.joinPathSegments, which drops the
     * last segment: the element picked is the image at the path itself).
     */
    @JvmStatic
    fun joinPathSegments(path: String): String = path.normalizePath()

    /**
     * The download's progress line for [entry], the [index]-th of [count] fonts
     * (TemplateEditorExportCoroutine): app.editor.fontSaveMessage.
     */
    @JvmStatic
    fun fontSaveMessage(entry: TemplateEditorCloudFontEntry, index: Int, count: Int): String =
        app.editor.fontSaveMessage(entry, index, count)

    /**
     * The element paths hit at ([x], [y]) in [root], from the root down to the deepest hit; null
     * when [root] is not hit (app.grid.LambdaDispatcher kind 3, a tap on the preview canvas):
     * TemplateEditorElementItem.findElementPath.
     */
    @JvmStatic
    fun hitTestPaths(
        root: TemplateEditorElementItem,
        offsetX: Int,
        offsetY: Int,
        clipLeft: Int,
        clipTop: Int,
        clipRight: Int,
        clipBottom: Int,
        x: Float,
        y: Float
    ): List<String>? = root.findElementPath(offsetX, offsetY, clipLeft, clipTop, clipRight, clipBottom, x, y)

    /** [path]'s segments (null: the root, none; app.grid.LambdaDispatcher kind 3): String.splitPath. */
    @JvmStatic
    fun pathSegments(path: String?): List<String> = (path ?: "").splitPath()
}
