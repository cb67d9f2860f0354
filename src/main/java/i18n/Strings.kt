package i18n

/** The UI's string lookup under the name app/ui/ComposeLambda4.kt imports (Strings.translate): app.i18n.StringResources. */
typealias Strings = app.i18n.StringResources
