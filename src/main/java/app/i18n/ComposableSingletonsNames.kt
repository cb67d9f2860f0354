package app.i18n

/** The string lookup as app.ui.ComposableSingletons names it (Translations.translate(zh, args, composer)). */
typealias Translations = StringResources
