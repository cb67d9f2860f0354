@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui4

import template.TemplateProjectInfo
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.Locale

class PreviewContent(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                (state.value as (String) -> Unit).invoke(input as String)
            }

            1 -> {
                val sb = StringBuilder()
                val str = (input as String)
                for (i in str) {
                    if (i.isLetterOrDigit()) {
                        sb.append(i)
                    }
                }

                val schemeCode = sb.toString().uppercase(Locale.ROOT)
                if (schemeCode.length <= 134) {
                    state.value = schemeCode
                }
            }

            2 -> {
                (state.value as (Float) -> Unit).invoke(input as Float)
            }

            3 -> {
                return (state.value as (Float) -> Float).invoke((input as Float))
            }

            4 -> {
                state.value = input as Selection
            }

            5 -> {
                val sb = StringBuilder()
                for (i in (input as String)) {
                    if (i.isDigit()) {
                        sb.append(i)
                    }
                }

                state.value = sb.toString()
            }

            6 -> {
                state.value = (input as String)
                    .filter { it.isDigit() }
            }

            15 -> state.value = (input as Int)
            16 -> state.value = (input as TemplateProjectInfo)
            17 -> state.value = (input as TemplateProjectInfo)
            7 -> {
                state.value = (input as Set<*>)
            }

            8 -> {
                state.value = (input as Set<*>)
            }

            9 -> {
                state.value = (input as Boolean)
            }

            10 -> {
                state.value = (input as String)
            }

            12 -> {
                val receiver = input as SemanticsPropertyReceiver
                if (!(state.value as CharSequence).isBlank()) {
                    receiver.set(SemanticsProperties.Error, (state.value as String))
                }
            }

            13 -> {
                state.value = (input as LayoutCoordinates)
            }

            14 -> {
                state.value = Offset((input as LayoutCoordinates).localToRoot(Offset.Zero).packedValue)
            }

            11 -> {
                state.value = (input as String)
            }

            else -> {
                state.value = (input as String)
            }
        }

        return Unit
    }
}
