package app.ui

import androidx.compose.runtime.Composer
import app.feed.TemplateCommunityMyItem
import app.ui9.myItemStatusLabel

/**
 * A composable slot R8 merged under this name, chosen by [kind] (the callers': 14 SetupContentAction,
 * 18 CardContent). Kind 18 is the head of a 我的发布 card (CardContent kind 1's FlowRow): the
 * published template's name and its tag, size and review status ([value] the
 * TemplateCommunityMyItem), the status as PublishStatusLabel (GUESS: the styles). Kind 14 is the
 * body of SetupContentAction kind 1's status card: the OTA status text ([value] the
 * BaseOtaSetupState) inside 12 dp (GUESS: the padding and style, as the device panel's card).
 */
class ComposeSlotContent(@JvmField val kind: Int, @JvmField val value: Any?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            18 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val item = value as TemplateCommunityMyItem
                    val scheme = compose.MaterialTheme.getColorScheme(composer)
                    val type = compose.MaterialTheme.getTypography(composer)
                    compose.TextKt.Text(item.name, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, type.titleSmall, composer, 0, 0, 44534)
                    compose.TextKt.Text(
                        listOf(item.tag, "${item.size.width}x${item.size.height}").filter { it.isNotBlank() }.joinToString(" · "),
                        null, scheme.onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, type.labelMedium, composer, 0, 0, 65010,
                    )
                    // The review status as the first commit's label (ScreenComposablesKt.PublishStatusLabel).
                    app.ui9.PublishStatusLabel(myItemStatusLabel(item.status), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val state = value as app.ota.BaseOtaSetupState
                    compose.TextKt.Text(
                        state.text, compose.PaddingKt.padding(androidx.compose.ui.Modifier, 12f), 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, compose.MaterialTheme.getTypography(composer).bodySmall, composer, 0, 0, 131068,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("ComposeSlotContent kind $kind is not written")
        }
    }
}
