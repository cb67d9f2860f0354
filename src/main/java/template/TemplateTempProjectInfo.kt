/*
 * Lists a temp project, which ShowTemplates opens through its tempId and projectId.
 */
package template

data class TemplateTempProjectInfo(
    val tempId: String,
    val projectId: String,
    val name: String,
    val description: String,
)
