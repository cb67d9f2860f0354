package app.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsonObjectTest {
    // A check-update reply as the server sends it (outside.md U1).
    private val reply = JsonObject(
        """{"type":"success", "isLatest":false,"latestVersionCode":7,"latestVersionName":"1.7 \"beta\"",
           "updates":[{"versionName":"1.7","changelog":"a, b [c]"},{"versionName":"1.6","changelog":"x\ny"}],
           "size":{"w":296,"h":128}}""",
        0
    )

    @Test
    fun readsTheFieldsTheAppAsksFor() {
        assertEquals("success", reply.parseString("type"))
        assertEquals(false, reply.getBoolean("isLatest", true))
        assertEquals(7, reply.getInt(-1, "latestVersionCode"))
        assertEquals("1.7 \"beta\"", reply.parseString("latestVersionName"))
        assertEquals(296, reply.getObject("size").getInt(0, "w"))
        val updates = reply.getArray("updates")
        assertEquals(2, updates.length())
        // Commas and brackets inside strings do not split the array.
        assertEquals("a, b [c]", updates.getObject(0).parseString("changelog"))
        assertEquals("x\ny", updates.getObject(1).parseString("changelog"))
    }

    @Test
    fun missingOrBrokenValuesFallBackToDefaults() {
        assertEquals(-1, reply.getInt(-1, "absent"))
        assertEquals(true, reply.getBoolean("absent", true))
        assertNull(reply.optArray("absent"))
        assertNull(JsonObject("<html>", 0).parseString("type"))
        assertNull(JsonObject("{\"type\":\"succ", 0).parseString("type"))
    }
}
