package app.ble.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.ActionButtonContent
import app.ui.compose.ComposeLambdas
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable singletons of the device screens (the compiled form's ComposableSingletons), read by
 * app.ui.ComposeLambda3. Only the members a compiling caller needs are here (ComposeLambda3's
 * expandedEntryContent is the same check icon as expandedDeviceContent and points at it).
 */
object DeviceComposables {
    /**
     * The leading icon of a selected device chip (FirmwareFilterContent variant 2, through
     * ComposeLambda3 kind 10): a check mark at the filter chips' icon size, shown inside the chip's
     * AnimatedVisibility while the device is selected (as app.ble.ui.ComposableBlock's).
     */
    @JvmField
    val expandedDeviceContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(FilterChipDefaults.IconSize))
    }

    /**
     * The confirm button of the delete-downloaded-image dialog (ComposeLambda3 kind 9, whose click
     * is DispatchAction kind 7: the cloud image's stored copy is deleted): 删除, ActionButtonContent
     * row 20 (GUESS: which of the table's 删除 rows).
     */
    @JvmField
    val sendButtonLabel: Function3<RowScope, Composer, Int, Unit> = rowContent { ActionButtonContent(20) }

    /** The placeholder of the hex command field (ComposeLambda3 kind 11): 例如：FF0102 (ComposeLambdas 17). */
    @JvmField
    val hexCommandPlaceholder: ComposableLambda = composableLambdaInstance(17, false, ComposeLambdas(17))

    /**
     * A device detail row in compiled form (ComposeLambda3 kind 12 re-runs it from its recompose
     * scope): DeviceInfoRow (ScreenComponentsKt) with the caller's composer.
     */
    @JvmStatic
    fun infoRow(icon: ImageVector, title: String, value: String, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { DeviceInfoRow(icon, title, value) }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rowContent(content: @Composable RowScope.() -> Unit): Function3<RowScope, Composer, Int, Unit> =
        compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content)
}
