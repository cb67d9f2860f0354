package app.ui7

/**
 * Key of a morph node that names none: TableRenderer remembers one per capturing holder, and it
 * equals only itself.
 */
class ColumnSource
