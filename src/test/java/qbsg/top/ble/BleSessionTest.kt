package qbsg.top.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.Shadows.shadowOf

/** The real GATT session's hex rule: text that is not whole hex bytes is refused and nothing is written. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BleSessionTest {
    @Test
    fun textThatIsNotWholeHexBytesIsRefused() = runBlocking {
        @Suppress("DEPRECATION")
        val gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
        val tx = BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0)
        val session = BleSession(gatt, tx, null)
        for (bad in listOf("", " ", "e", "e2f", "zz")) assertFalse(bad, session.sendCommand(bad))
        assertNull(shadowOf(gatt).latestWrittenBytes)
    }
}
