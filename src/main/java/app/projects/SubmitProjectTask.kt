package app.projects

import app.feed.TemplateMyProjectsViewModel
import app.feed.publishZip
import kotlinx.coroutines.CoroutineScope
import template.TemplateProjectInfo

/**
 * 发布到社区's submission (app.grid.LambdaDispatcher's default kind launches it on the view model's
 * scope once the token and the tag are not blank): [viewModel]'s publishZip of [project] with [tag]
 * under [token], the job TemplateMyProjectsViewModel.publish launches. The last argument is the
 * compiled lambda's completion, null at its one call.
 */
class SubmitProjectTask(
    private val viewModel: TemplateMyProjectsViewModel,
    private val project: TemplateProjectInfo,
    private val tag: String,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.publishZip(project, tag, token)
    }
}
