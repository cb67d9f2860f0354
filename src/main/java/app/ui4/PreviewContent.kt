package app.ui4

import template.TemplateProjectInfo
import e1.j1_2
import java.util.Locale

class PreviewContent(
    private val state: j1_2<Any?>,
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
                state.value = input as s0.a0_2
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
                val receiver = input as d3.a0_2
                if (!(state.value as CharSequence).isBlank()) {
                    receiver.a(d3.w_2.M, (state.value as String))
                }
            }

            13 -> {
                state.value = (input as t2.u_2)
            }

            14 -> {
                state.value = a2.b_2((input as t2.u_2).h(0L))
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
