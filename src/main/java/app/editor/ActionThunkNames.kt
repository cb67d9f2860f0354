package app.editor

/** A cloud font as ActionThunk kind 26 names it. */
typealias CloudFontEntry = TemplateEditorCloudFontEntry

/**
 * A file row of the font draft (ActionThunk kind 24: 添加文件) in its compiled constructor's form:
 * [size] given, the other fields (mask bits 0, 2 and 3) their defaults.
 */
fun UserFontFileDraft(size: Int, @Suppress("UNUSED_PARAMETER") mask: Int): TemplateEditorUserFontFileDraft =
    TemplateEditorUserFontFileDraft(size = size)

/**
 * The option ActionThunk kind 23 hands on by its value: ComposeLambda4 kind 7's chips make that
 * kind over an options.SortOption (the 社区 tab's sort row).
 */
interface RectangleOption {
    val value: Any?
}
