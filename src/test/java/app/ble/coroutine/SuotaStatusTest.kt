package app.ble.coroutine

import app.i18n.Localizer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SUOTA status a failed block or CRC check shows: a known code by name, any other in hex. */
class SuotaStatusTest {
    @Test
    fun knownCodesAreNamedAndOthersShownInHex() {
        Localizer.defaultLanguage = "en"
        assertEquals("Patch Data CRC check failed", SuotaStatus.describeError(0x04))
        assertEquals("Unknown status (0x1A)", SuotaStatus.describeError(26))
        Localizer.defaultLanguage = "zh"
        assertEquals("接收长度与PATCH_LEN不符", SuotaStatus.describeError(0x05))
    }
}
