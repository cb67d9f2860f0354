package app.activation2

import app.ui4.StateCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The activation code's format checks, made before the licence check is asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivationCodeRulesTest {
    @Test
    fun aCodeOutsideHexAndAQrWithoutThePrefixAreRejected() {
        val vm = ActivationViewModel("")
        StateCallback(vm, 4).invoke("g".repeat(134))
        assertEquals("激活码只能包含 0–9 和 a–f", vm.errorMessage.value)
        vm.activateFromBytes("xxxx".toByteArray() + ByteArray(67) { 'a'.code.toByte() })
        assertEquals("二维码不是激活码", vm.errorMessage.value)
        vm.activateFromBytes("qbsg".toByteArray())
        assertEquals("二维码不是激活码", vm.errorMessage.value)
        assertFalse(vm.activated.value)
    }
}
