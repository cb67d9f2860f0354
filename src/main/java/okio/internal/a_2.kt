package okio.internal

import app.project.ProjectStore

/** Small lambdas of the app that R8 merged into this package; kind picks the body. */
class a_2(private val kind: Int, private val captured: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // EpdSessionManager's enabledProvider: advanced mode runs only while the app is activated.
        14 -> (captured as ProjectStore).activated.value
        // ComposeBlockHolder kind 18's upload bar and its default kind's bar: the fraction shown (0 while unknown).
        // material3's ModalBottomSheet content (app.ble.connection.BottomSheetContent): the scrim shows while the
        // sheet is not heading for Hidden (ModalBottomSheet_YbuCTN8$lambda$3$1$1$0, material3 1.5.0-alpha18, javap).
        19 -> (captured as androidx.compose.material3.SheetState).targetValue != androidx.compose.material3.SheetValue.Hidden
        27 -> (captured as app.feed.TemplateCommunityUploadState).progress ?: 0f
        28 -> (captured as community.ProgressInfo).progress ?: 0f
        else -> throw NoWhenBranchMatchedException()
    }
}
