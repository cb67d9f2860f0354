package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * A composable slot over one state, chosen by [kind]: kind 28 is SetupContentAction kind 1's
 * 激活码 field's supporting text, the error the state holds in the error colour (nothing while it
 * holds null).
 */
class ProjectContent(@JvmField val state: State<*>, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            28 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val error = state.value as String?
                    if (error != null) {
                        composer.startReplaceGroup(1261929241)
                        compose.TextKt.Text(
                            error, null, compose.MaterialTheme.getColorScheme(composer).error.value.toLong(), 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1261929242)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("ProjectContent kind $kind is not written")
        }
    }
}
