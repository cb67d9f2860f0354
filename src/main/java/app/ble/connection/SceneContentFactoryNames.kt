// material3's fromToken, TypographyKeyTokens and the precision-pointer sizing flag are internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ble.connection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.fromToken
import androidx.compose.material3.shouldUsePrecisionPointerComponentSizing
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * material3 AlertDialog.kt's private paddings (javap of AlertDialogKt's static init, 1.5.0-alpha18),
 * as app.restore2.SceneContentFactory reads them: the values copied.
 */
object MaterialSizes {
    /** IconPadding: PaddingValues(bottom = 16.dp) (the icon's Box, AlertDialogContent$lambda$0$0$0$0). */
    @JvmField val contentSize: PaddingValues = PaddingValues(bottom = 16.dp)

    /**
     * TextPadding: PaddingValues(bottom = TextPaddingValue), 16 dp with the precision-pointer sizing,
     * else 24 dp (the text's Box, AlertDialogContent$lambda$0$0$2$0).
     */
    @JvmField val weightedSize: PaddingValues =
        PaddingValues(bottom = if (shouldUsePrecisionPointerComponentSizing.value) 16.dp else 24.dp)
}

/** material3's `TypographyKeyTokens.value`: the theme typography's style for a token. */
object TypographyResolver {
    @JvmStatic
    fun resolve(key: TypographyKeyTokens, composer: runtime.Composer): TextStyle =
        compose.MaterialTheme.getTypography(composer.real).fromToken(key).also { composer.sync() }
}

/**
 * material3's EnsurePrecisionPointerListenersRegistered(content) (PrecisionPointer_androidKt, public),
 * which MaterialTheme runs its content through; SceneContentFactory kind 11 is its restart lambda
 * (`EnsurePrecisionPointerListenersRegistered$lambda$0`). The content is a compiled (Composer, Int)
 * slot.
 */
object ContentHost {
    @JvmStatic
    fun render(content: Any, composer: runtime.Composer, changed: Int) {
        val slot: (androidx.compose.runtime.Composer, Int) -> Unit = compose.asComposable(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.EnsurePrecisionPointerListenersRegistered { slot.invoke(currentComposer, 0) }
        }
        ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.real, changed or 1)
        composer.sync()
    }
}
