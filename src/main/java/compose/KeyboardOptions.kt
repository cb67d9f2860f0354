package compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * Adapter for the constructor of androidx.compose.foundation.text.KeyboardOptions, whose
 * parameters are inline classes (mangled, and its default-bits constructor is synthetic), so Java
 * builds one here. The callers' form is the first commit's R8 copy app.compose.TextKeyboardOptions
 * (keyboardType, imeAction, default): only keyboardType and imeAction are passed; R8 folded the
 * other given values into constants, capitalization Characters (1) when bit 0 is clear and
 * autoCorrectEnabled false when bit 1 is clear. `default` bits: capitalization 0,
 * autoCorrectEnabled 1, keyboardType 2, imeAction 3 (4..6 platformImeOptions, showKeyboardOnFocus,
 * hintLocales always defaulted).
 */
object KeyboardOptions {
    @JvmStatic
    fun create(keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions =
        KeyboardOptions(
            capitalization = if (default and 1 != 0) KeyboardCapitalization.Unspecified else KeyboardCapitalization.Characters,
            autoCorrectEnabled = if (default and 2 != 0) null else false,
            keyboardType = if (default and 4 != 0) KeyboardType.Unspecified else keyboardTypes.first { it.hashCode() == keyboardType },
            imeAction = if (default and 8 != 0) ImeAction.Unspecified else imeActions.first { it.hashCode() == imeAction },
        )

    // The value classes' raw Ints (their hashCode is the Int): KeyboardType 0 Unspecified ... 9
    // Decimal; ImeAction -1 Unspecified, 0 None, 1 Default ... 7 Done.
    private val keyboardTypes = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )
    private val imeActions = listOf(
        ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send,
        ImeAction.Previous, ImeAction.Next, ImeAction.Done,
    )
}
