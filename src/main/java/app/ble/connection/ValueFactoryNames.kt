package app.ble.connection

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

// Names app/update/ValueFactory.java reads in this package.

/** material3's ColorSchemeKt as R8 holds it: VALUE its LocalTonalElevationEnabled, create lightColorScheme. */
object ColorSchemes {
    /** ValueFactory case 7 reads it (the class's initialisation) before returning the local's default. */
    @JvmField
    val VALUE: ProvidableCompositionLocal<Boolean> = androidx.compose.material3.LocalTonalElevationEnabled

    /**
     * lightColorScheme's `$default` form as R8 left it: 44 colours (R8 dropped four of the 48
     * parameters of material3 1.5.0-alpha18's lightColorScheme; which four is not known) and the two
     * default masks. The one caller (ValueFactory case 15, MaterialTheme.Values()) defaults every
     * colour (masks -1 and 0xFFFF).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long,
        c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long,
        c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long,
        c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long,
        c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long,
        c40: Long, c41: Long, c42: Long, c43: Long,
        default0: Int, default1: Int,
    ): ColorScheme {
        if (default0 != -1 || default1 and 0xFFFF != 0xFFFF) {
            throw IllegalStateException("ColorSchemes.create with given colours is not written: which four lightColorScheme parameters R8 dropped is not known")
        }
        return lightColorScheme()
    }
}

/** MotionScheme.standard(), the motion scheme MaterialTheme.Values() defaults to (ValueFactory case 15). */
object LocalSource {
    @JvmField
    val VALUE: MotionScheme = MotionScheme.standard()
}
