package app.editor

/*
 * The names app.ui.ComposeLambdaCase kinds 4 and 6 read, under the build's names for the same
 * values (their classes are imported there under the first commit's names: EditorElementState =
 * ImageElement, EditorElementRef = TemplateEditorElementSnapshot, FontSpec = TextElement,
 * FontEntry = TemplateEditorUserFontSummary, ElementUpdateLambda = EffectParamUpdater,
 * ElementActionLambda = RotationAction, PairActionLambda = SwitchLambda, FontSettingsLambda =
 * FontPropertyUpdater, EditorFunctionReference = app.ui.ReceiverDispatcher).
 */

/** The element a control panel works on: its path (FontSelectionHandler's elementPath). */
val TemplateEditorElementSnapshot.id: String get() = path

/** A text's font source: "user" or a system font's key. */
val TextElement.source: String get() = fontType

/** A user font's name (its id in the library and the project's fonts/ folder). */
val TextElement.userFontName: String? get() = fontId

/** A font entry's key: its id. */
val TemplateEditorUserFontSummary.key: String get() = id

/** A font entry's shown name. */
val TemplateEditorUserFontSummary.displayName: String? get() = name

/** The project's font saving (保存到字体库) is running. */
val TemplateEditorUiState.fontSaving: Boolean get() = isSavingProjectFont

/**
 * The font rows' seventh list, handed where the font menu takes its 云端字体 (EditorPanelContent's
 * order): the cloud fonts.
 */
val TemplateEditorUiState.userFonts: List<TemplateEditorCloudFontEntry> get() = cloudFonts

/** The user font entries the editor holds (its customFonts). */
val TemplateEditorUiState.fontEntries: List<TemplateEditorUserFontSummary> get() = customFonts

/** Cloud fonts are being fetched into the library (GUESS: the flag the font button waits on). */
val TemplateEditorUiState.fontCatalogLoading: Boolean get() = isDownloadingCloudFonts

/** The project's entry for a text's user font (findUserFont: the loaded list, then the project folder). */
fun ProjectEditorViewModel.projectFontEntry(font: TextElement): TemplateEditorUserFontSummary? = findUserFont(font)

/** The font library's catalogue: the user fonts packed on this device. */
fun ProjectEditorViewModel.fontCatalog(): List<TemplateEditorUserFontSummary> = FontBundles.listUserFonts()

object FontCatalogs {
    /** The catalogue's entry under [key], or null. */
    @JvmStatic
    fun findByKey(catalog: List<TemplateEditorUserFontSummary>, key: String): TemplateEditorUserFontSummary? =
        catalog.firstOrNull { it.key == key }
}
