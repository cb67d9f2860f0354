package u2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.ui.graphics.vector.ImageVector

/** u2.b_2.m(): Filled.BluetoothDisabled, the icon while no device is connected (as ConnectionStatusContent maps it). */
fun b_2.m(): ImageVector = Icons.Filled.BluetoothDisabled
