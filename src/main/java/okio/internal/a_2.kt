package okio.internal

import app.project.ProjectStore

/** Small lambdas of the app that R8 merged into this package; kind picks the body. */
class a_2(private val kind: Int, private val captured: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // EpdSessionManager's enabledProvider: advanced mode runs only while the app is activated.
        14 -> (captured as ProjectStore).activated.value
        // ComposeBlockHolder kind 18's upload bar and its default kind's bar: the fraction shown (0 while unknown).
        27 -> (captured as app.feed.TemplateCommunityUploadState).progress ?: 0f
        28 -> (captured as community.ProgressInfo).progress ?: 0f
        else -> throw NoWhenBranchMatchedException()
    }
}
