package app.editor

/**
 * How a user font's files are used: Fixed keeps one file at one size (a bitmap-style font whose
 * alias must be set), Scalable keeps every file and scales to any size. [value] is the form stored
 * in a font's config.json ("mode"); the two strings are a guess, the code only compares them.
 */
enum class FontMode(val value: String) {
    Fixed("fixed"),
    Scalable("scalable"),
}
