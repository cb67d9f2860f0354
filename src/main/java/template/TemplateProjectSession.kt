/*
 * Only tempId and projectId lack defaults, so ShowTemplates can build a session from them alone.
 */
package template

data class TemplateProjectSession(
    val tempId: String,
    val projectId: String,
    val isCloudProject: Boolean = false,
    val communityId: String? = null,
    val initialParams: TemplateProjectInitialParams? = null,
)
