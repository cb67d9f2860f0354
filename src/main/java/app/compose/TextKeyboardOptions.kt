/*
 * Keeps keyboard settings for a text field as four fields, using -1, null or 0 to mean "use the
 * default". It turns them into ImeOptions only when asked. Bits 1, 2, 4 and 8 of the constructor's
 * defaults mask choose which fields take their default marker. toImeOptions replaces each marker
 * with a concrete value at that point, so stored options stay comparable by equals and hashCode
 * before resolution.
 */
package app.compose

import androidx.compose.ui.text.intl.LocaleList
import compose.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import compose.KeyboardCapitalization
import compose.KeyboardType

class TextKeyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int) {
    @JvmField val capitalization: Int
    @JvmField val autoCorrectEnabled: Boolean?
    @JvmField val keyboardType: Int
    @JvmField val imeAction: Int

    // Each set bit of defaults replaces the matching field with its default value.
    init {
        // Bit 1 gives -1 and a clear bit gives 1; the capitalization is never taken from a
        // parameter. Bit 2 likewise gives null or false for autoCorrectEnabled.
        this.capitalization = if ((defaults and 1) != 0) -1 else 1
        this.autoCorrectEnabled = if ((defaults and 2) != 0) null else false
        this.keyboardType = if ((defaults and 4) != 0) 0 else keyboardType
        this.imeAction = if ((defaults and 8) != 0) -1 else imeAction
    }

    /**
     * Markers resolve as follows: -1 capitalization becomes 0, null autocorrect becomes true, 0
     * keyboardType becomes 1, and -1 imeAction becomes 1. For example, DEFAULT.toImeOptions(true)
     * yields singleLine true, capitalization 0, autocorrect true, keyboardType 1, imeAction 1,
     * with an empty locale list.
     */
    fun toImeOptions(singleLine: Boolean): ImeOptions {
        val capitalization = if (this.capitalization != -1) this.capitalization else 0
        val autoCorrect = if (this.autoCorrectEnabled != null) this.autoCorrectEnabled else true
        val keyboardType = if (this.keyboardType != 0) this.keyboardType else 1
        val imeAction = if (this.imeAction != -1) this.imeAction else 1
        return compose.ImeOptions.create(singleLine, capitalization, autoCorrect, keyboardType, imeAction, LocaleList.Empty)
    }

    /**
     * Compares the stored fields, markers included, so two options that resolve to the same
     * ImeOptions can still be unequal if one holds a marker.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else {
            if (other !is TextKeyboardOptions
                || this.capitalization != other.capitalization
                || this.autoCorrectEnabled != other.autoCorrectEnabled
                || this.keyboardType != other.keyboardType
                || this.imeAction != other.imeAction)
                false
            else
                true
        }
    }

    override fun hashCode(): Int {
        var result = this.capitalization.hashCode() * 31
        val autoCorrect = this.autoCorrectEnabled
        result = (result + (if (autoCorrect != null) autoCorrect.hashCode() else 0)) * 31
        result = (result + this.keyboardType.hashCode()) * 31
        return (result + this.imeAction.hashCode()) * 29791
    }

    override fun toString(): String {
        // Only the four stored fields vary; the rest of the text is fixed.
        return "KeyboardOptions(capitalization=" + KeyboardCapitalization.toString(this.capitalization) + ", autoCorrectEnabled=" + this.autoCorrectEnabled + ", keyboardType=" + KeyboardType.toString(this.keyboardType) + ", imeAction=" + ImeAction.toString(this.imeAction) + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    companion object {
        @JvmField
        val DEFAULT = TextKeyboardOptions(0, 0, 127)
    }
}
