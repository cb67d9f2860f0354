/*
 * One-argument callback that drives the activation view model, with kind choosing how the untyped
 * value is cast and used. Kinds 0 and 2 treat it as bytes for activateFromBytes; kinds 1 and 3
 * localize it as a message into errorMessage. Any other kind checks a typed activation code before
 * calling activate.
 */
package app.ui4

import app.activation2.ActivationViewModel
import app.i18n.Localizer
import java.util.Locale

internal class StateCallback(
    private val model: ActivationViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // The cast has no guard, so a value of the wrong type throws ClassCastException.
            0 -> model.activateFromBytes(value as ByteArray)
            1 -> {
                val msg = value as String
                model.errorMessage.value = Localizer.translateDefault(msg)
            }
            2 -> model.activateFromBytes(value as ByteArray)
            3 -> {
                val msg = value as String
                model.errorMessage.value = Localizer.translateDefault(msg)
            }
            else -> {
                // An activation code is 134 lowercase hex characters
                val text = value as String
                val errorState = model.errorMessage
                // Trimming and lowercasing with Locale.ROOT let padded or uppercase input pass
                // regardless of the device locale; for example, " AB12… " becomes "ab12…".
                val normalized = text.trim().toString().lowercase(Locale.ROOT)
                if (normalized.length != 134) {
                    // The expected and actual lengths are both format arguments; 130 characters
                    // after trimming yields a message naming 134 and 130.
                    errorState.value =
                        Localizer.translateDefault("激活码须为 %s 位（当前 %s 位）", 134, normalized.length)
                } else {
                    var valid = true
                    var index = 0
                    // The loop stops at the first character outside 0–9 and a–f. Because the
                    // length was already checked, a valid code is exactly 134 such characters.
                    while (index < normalized.length) {
                        val ch = normalized[index]
                        if (!Character.isDigit(ch) && (ch !in 'a'..'f')) {
                            valid = false
                            break
                        }
                        index++
                    }
                    if (valid) {
                        model.activate(normalized, false)
                    } else {
                        errorState.value =
                            Localizer.translateDefault("激活码只能包含 0–9 和 a–f")
                    }
                }
            }
        }
    }
}
