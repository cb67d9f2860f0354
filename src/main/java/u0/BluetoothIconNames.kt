package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.ui.graphics.vector.ImageVector

/** u0.a_2.c(): Filled.BluetoothConnected, the connected device's icon (as ConnectionStatusContent maps it). */
fun a_2.c(): ImageVector = Icons.Filled.BluetoothConnected
