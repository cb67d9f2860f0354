package app.color

import app.hct.ColorKey

/** Hct.toInt() (a ColorKey's argb). */
val ColorKey.argb: Int
    get() = toInt()
