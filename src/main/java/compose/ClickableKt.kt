package compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Adapter for foundation Modifier.clickable (androidx.compose.foundation.ClickableKt), whose JVM
 * names are mangled for the Role parameter (clickable-O2vRcR0, clickable-oSLSa3U). In the callers'
 * compiled form R8 dropped the role (always defaulted: no role); they pass the caller's `default`
 * bits.
 */
object ClickableKt {
    /**
     * Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)
     * (clickable-O2vRcR0) without the role; `default` bits: enabled 2, onClickLabel 3 (role 4
     * always set).
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<Any?>,
        default: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (default and (1 shl 2) != 0) true else enabled,
        onClickLabel = if (default and (1 shl 3) != 0) null else onClickLabel,
        onClick = { onClick.invoke() },
    )

    /**
     * Modifier.clickable(enabled, onClickLabel, role, interactionSource, onClick)
     * (clickable-oSLSa3U) in the form R8 left (role and interactionSource always defaulted);
     * `default` bits: enabled 0, onClickLabel 1 (role 2 and interactionSource 3 always set).
     */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: Function0<Any?>,
        default: Int,
    ): Modifier = modifier.clickable(
        enabled = if (default and 1 != 0) true else enabled,
        onClickLabel = if (default and 2 != 0) null else onClickLabel,
        onClick = { onClick.invoke() },
    )
}
