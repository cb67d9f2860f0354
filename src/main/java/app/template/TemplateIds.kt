package app.template

/**
 * Names of stored templates: a downloaded or imported template is saved as
 * files/template/<uuid>.zip, and its id is the uuid.
 */
object TemplateIds {
    /** A stored template's file name: a lower- or upper-case UUID followed by ".zip". */
    @JvmField
    val idPattern: Regex = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\\.zip")
}
