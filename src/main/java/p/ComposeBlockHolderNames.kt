package p

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

/** IndicationKt (p.z0_2): a = indication(interactionSource, indication) (ComposeBlockHolder kind 8). */
object z0_2 {
    fun a(modifier: Modifier, interactionSource: InteractionSource, indication: Indication?): Modifier =
        modifier.indication(interactionSource, indication)
}
