/*
 * Holds the fill color for a rectangle element in the template editor.
 */
package app.editor

data class Rectangle(val color: String) : TemplateEditorElementData
