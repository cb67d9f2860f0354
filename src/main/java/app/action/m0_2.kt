package app.action

import app.project.ProjectStore
import kotlinx.coroutines.flow.StateFlow
import template.TemplateTempProjectInfo

/**
 * R8-merged no-argument lambdas; [kind] selects the body. Kind 22 is the onClick of the
 * error-coloured text button LambdaDispatcher kind 2 draws beside the unclosed editing projects:
 * it discards them (their editor folders) and re-reads the list. Kind 2 (OnBackCallback's
 * dispatcher holder) comes with OnBackCallback; a kind no caller in the build constructs throws.
 */
class m0_2(private val kind: Int, private val captured: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            22 -> {
                val store = captured as ProjectStore
                for (project in (store.projects as StateFlow<List<TemplateTempProjectInfo>>).value) {
                    ProjectStore.projectDir(project.tempId).deleteRecursively()
                }
                store.refreshProjects()
                return Unit
            }
            else -> throw IllegalStateException("m0_2 kind $kind is not written")
        }
    }
}
