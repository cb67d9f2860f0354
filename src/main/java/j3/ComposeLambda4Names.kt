package j3

import android.graphics.Typeface

/** A typeface span (j3.b_2 kind 1: compose-ui-text's TypefaceSpan over the resolved typeface). */
fun b_2(kind: Int, typeface: Typeface): Any = when (kind) {
    1 -> android.text.style.TypefaceSpan(typeface)
    else -> throw IllegalStateException("j3.b_2 kind $kind is not written")
}
