package app.template

/** A local template (a zip under files/template): the store's template list item. */
typealias Template = template.TemplateProjectInfo
