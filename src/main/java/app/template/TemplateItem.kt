package app.template

/**
 * The template EditorDialogs.templateDialog names (ComposableBlock kind 21). GUESS: a local
 * template, as app.template.Template is.
 */
typealias TemplateItem = template.TemplateProjectInfo
