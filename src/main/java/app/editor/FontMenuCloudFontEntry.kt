package app.editor

/**
 * One cloud font row of the font menu (FontDropdownContent's cloudFonts): the cloud font's id,
 * name and description, and the user font it is already installed as, if any. Picking a row
 * without [userFont] does nothing and leaves the menu open (DispatchAction kind 14).
 */
data class FontMenuCloudFontEntry(
    val id: String,
    val name: String,
    val description: String?,
    val userFont: TemplateEditorUserFontSummary?,
)
