package app.editor

/**
 * The type-specific part of an element (TemplateEditorElementItem.editorData): TextElement,
 * ImageElement, QrCodeElement or Rectangle; groups have none.
 */
interface TemplateEditorElementData
