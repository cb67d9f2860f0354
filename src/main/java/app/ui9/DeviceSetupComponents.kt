package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Memory
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ble.connection.ComposeSlotLambda

/**
 * The pieces of the device setup screen's firmware type choice (DeviceSetupContent mode 1, the
 * SELECTING phase, and the manual button of the FETCHING phase).
 */
object DeviceSetupComponents {
    /**
     * The icon in the round secondaryContainer badge above 选择固件类型 (the Surface supplies the
     * content colour). The chip icon is a GUESS: the code keeps only the slot.
     */
    @JvmField
    val firmwareIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Memory, contentDescription = null, modifier = Modifier.padding(16.dp).size(36.dp))
    }

    /** The 手动选择固件类型 button's label: the app's shared label slot, ComposeSlotLambda kind 10. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val manualSelectLabel: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1140627318, false, ComposeSlotLambda(10)) .let { compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(it) }

    /**
     * One firmware type card (平平 / 扫地 or 轻舞 / 时光): a clickable rounded surface in the given
     * container colour showing the icon, the title and the subtitle in the content colour; the row
     * gives each card weight 1. Compiled-form entry: the caller passes its composer and changed
     * flags, the colours as packed Color longs. Layout (padding, sizes, styles) is a GUESS.
     */
    @JvmStatic
    fun FirmwareTypeOption(
        title: String,
        subtitle: String,
        icon: ImageVector,
        containerColor: Long,
        contentColor: Long,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            FirmwareTypeCard(title, subtitle, icon, Color(containerColor.toULong()), Color(contentColor.toULong()), onClick, modifier)
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

@Composable
private fun FirmwareTypeCard(
    title: String,
    subtitle: String,
    icon: ImageVector,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(20.dp), color = containerColor, contentColor = contentColor) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp))
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = contentColor.copy(alpha = 0.8f))
        }
    }
}
