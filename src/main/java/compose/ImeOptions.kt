package compose

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList

/**
 * Adapter for the constructor of androidx.compose.ui.text.input.ImeOptions, whose parameters are
 * inline classes (KeyboardCapitalization, KeyboardType, ImeAction: mangled private constructor, taken
 * as their public constants through the adapters beside this one), so a
 * caller holding their raw Ints (the first commit's R8 copy app.compose.TextKeyboardOptions)
 * builds one here. platformImeOptions is null, as the library's KeyboardOptions.toImeOptions
 * passes it when none is set.
 */
object ImeOptions {
    @JvmStatic
    fun create(singleLine: Boolean, capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, hintLocales: LocaleList): ImeOptions =
        ImeOptions(singleLine, compose.KeyboardCapitalization.of(capitalization)!!, autoCorrect, compose.KeyboardType.of(keyboardType)!!, compose.ImeAction.of(imeAction)!!, null, hintLocales)
}
