/*
 * Loads the community list and the user's own templates into view-model state, each time tagging
 * the load with a fresh id taken from a counter on the view model. Each load sets its loading
 * flag, fetches on the IO dispatcher, and drops the result if a newer load has started since.
 * Surviving results replace the item list while keeping preview bytes that are still valid. Each
 * load then hands its id to a follow-up view-model call, and clears its flag only if it is still
 * the latest load.
 */
package app.feed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeedLoadLambda {
    suspend fun loadMyProjects(viewModel: TemplateMyProjectsViewModel) {
        val state = viewModel.state
        // The counter acts as a generation number: if it was 4, this load holds 5, and any load
        // started meanwhile raises it to 6, so this load's later checks fail and it writes nothing
        // more.
        val nextId = viewModel.refreshing + 1
        viewModel.refreshing = nextId
        state.value = state.value.copy(
            isCommunityLoading = true,
        )

        // A blank token is sent as no token at all.
        val token = viewModel.session.getUserToken().let { userToken ->
            if (userToken.isBlank()) null else userToken
        }
        val communitiesResult = runCatching {
            withContext(Dispatchers.IO) {
                TemplateApi.listCommunityTemplates(token)
            }
        }
        val communities = communitiesResult.getOrNull()
        // A stale load returns silently even on failure, so only the current load can report an
        // error, using the exception message or a fixed fallback text.
        if (communities == null || nextId != viewModel.refreshing) {
            communitiesResult.exceptionOrNull()?.let { error ->
                if (nextId == viewModel.refreshing) {
                    state.value = state.value.copy(
                        isCommunityLoading = false,
                        tagsError = error.message ?: "社区加载失败",
                    )
                }
            }
            return
        }

        // Keep already loaded preview bytes while the preview URL is unchanged.
        val oldById = state.value.communityItems.associateBy { item -> item.communityId }
        state.value = state.value.copy(
            communityItems = communities.map { item ->
                val old = oldById[item.communityId]
                item.copy(
                    previewPngBytes = if (old?.previewPngBytes != null && old.previewUrl == item.previewUrl) {
                        old.previewPngBytes
                    } else {
                        null
                    },
                )
            },
        )

        // Receives this load's id together with pairs of community id and preview URL.
        viewModel.fetchProjects(
            nextId,
            communities.map { community -> community.communityId to community.previewUrl },
        )
        if (nextId == viewModel.refreshing) {
            viewModel.state.value = viewModel.state.value.copy(
                isCommunityLoading = false,
            )
        }
    }

    suspend fun loadTemplates(
        viewModel: TemplateProjectsViewModel,
        token: String,
    ) {
        val state = viewModel.state
        // This uses the same generation scheme as the community load, but on the type counter.
        val nextId = viewModel.type + 1
        viewModel.type = nextId
        state.value = state.value.copy(isRefreshing = true, message = null)

        val result = runCatching {
            withContext(Dispatchers.IO) {
                TemplateApi.listMyTemplates(token)
            }
        }
        val projects = result.getOrNull()
        if (projects == null || nextId != viewModel.type) {
            result.exceptionOrNull()?.let { error ->
                if (nextId == viewModel.type) {
                    state.value = state.value.copy(
                        isRefreshing = false,
                        isInitialized = true,
                        message = error.message ?: "加载失败",
                    )
                }
            }
            return
        }

        // Here bytes carry over by project id alone, with no check on the URL.
        val oldById = state.value.items.associateBy { item -> item.projectId }
        state.value = state.value.copy(
            items = projects.map { project ->
                project.withPreviewPngBytes(oldById[project.projectId]?.previewPngBytes)
            },
        )
        // Only the ids of projects marked previewAvailable are passed on.
        viewModel.loadTemplates(
            token,
            nextId,
            projects
                .filter { project -> project.previewAvailable }
                .map { project -> project.projectId },
        )
        if (nextId == viewModel.type) {
            viewModel.state.value = viewModel.state.value.copy(isRefreshing = false, isInitialized = true)
        }
    }
}
