// ColorSchemeKeyTokens and its `value` are Kotlin-internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package y0

import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ble.connection.ProgressIndicatorKt

/**
 * material3 1.5.0-alpha18's WavyProgressIndicatorDefaults (R8's y0.ce; javap, its members in declaration
 * order), Dps raw: a LinearDeterminateWavelength, b LinearIndeterminateWavelength, c LinearContainerHeight,
 * d LinearContainerWidth, e LinearTrackStopIndicatorSize, f CircularContainerSize, g CircularWavelength,
 * h LinearIndicatorTrackGapSize, i CircularIndicatorTrackGapSize, j indicatorAmplitude; a(composer) /
 * b(composer) = linearIndicatorStroke / linearTrackStroke. app.ble.connection.ProgressIndicatorKt's defaults.
 */
object ce {
    @JvmField val a: Float = WavyProgressIndicatorDefaults.LinearDeterminateWavelength.value

    @JvmField val b: Float = WavyProgressIndicatorDefaults.LinearIndeterminateWavelength.value

    @JvmField val c: Float = WavyProgressIndicatorDefaults.LinearContainerHeight.value

    @JvmField val d: Float = WavyProgressIndicatorDefaults.LinearContainerWidth.value

    @JvmField val e: Float = WavyProgressIndicatorDefaults.LinearTrackStopIndicatorSize.value

    @JvmField val f: Float = WavyProgressIndicatorDefaults.CircularContainerSize.value

    @JvmField val g: Float = WavyProgressIndicatorDefaults.CircularWavelength.value

    @JvmField val h: Float = WavyProgressIndicatorDefaults.LinearIndicatorTrackGapSize.value

    @JvmField val i: Float = WavyProgressIndicatorDefaults.CircularIndicatorTrackGapSize.value

    @JvmField val j: (Float) -> Float = WavyProgressIndicatorDefaults.indicatorAmplitude

    @JvmStatic
    fun a(composer: Composer): Stroke {
        val body: @Composable () -> Stroke = { WavyProgressIndicatorDefaults.linearIndicatorStroke }
        return ((body as Any) as (Composer, Int) -> Stroke).invoke(composer, 1)
    }

    @JvmStatic
    fun b(composer: Composer): Stroke {
        val body: @Composable () -> Stroke = { WavyProgressIndicatorDefaults.linearTrackStroke }
        return ((body as Any) as (Composer, Int) -> Stroke).invoke(composer, 1)
    }
}

/** material3's ColorSchemeKt (R8's y0.n1_2): e(token, composer) = the token's colour in the current scheme, packed. */
object n1_2 {
    @JvmStatic
    fun e(token: ColorSchemeKeyTokens, composer: Composer): Long {
        val body: @Composable () -> Long = { token.value.value.toLong() }
        return ((body as Any) as (Composer, Int) -> Long).invoke(composer, 1)
    }
}

/**
 * The restarts of app.ble.connection.ProgressIndicatorKt's indicators (R8's y0.de, a copy of material3
 * 1.5.0-alpha18's restart lambdas `CircularWavyProgressIndicator_hvuEXSk$lambda$1` (kind 1) and
 * `LinearWavyProgressIndicator_hvuEXSk$lambda$4` (kind 0), javap): the same call with the captured values
 * and `updateChangedFlags(flags | 1)`.
 */
class de(
    private val modifier: Modifier,
    private val color: Long,
    private val trackColor: Long,
    private val stroke: Stroke,
    private val trackStroke: Stroke,
    private val value1: Float,
    private val value2: Float,
    private val value3: Float,
    private val value4: Float,
    private val flags: Int,
    private val extraFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ProgressIndicatorKt.LinearWavyIndicator(
                modifier, color, trackColor, stroke, trackStroke, value1, value2, value3, value4,
                composer, e1.t_2.x(flags or 1), extraFlags,
            )
            1 -> ProgressIndicatorKt.CircularIndicator(
                modifier, color, trackColor, stroke, trackStroke, value1, value2, value3, value4,
                composer, e1.t_2.x(flags or 1), extraFlags,
            )
            else -> throw IllegalStateException("y0.de kind $kind is not written")
        }
    }
}

/**
 * The restart of app.ble.connection.ProgressIndicatorKt.LinearIndicator (R8's y0.ee, a copy of material3
 * 1.5.0-alpha18's `LinearWavyProgressIndicator_1YwxWKA$lambda$1`, javap): the same call with the captured
 * values and `updateChangedFlags(flags | 1)`.
 */
class ee(
    private val progress: Function0<*>,
    private val modifier: Modifier,
    private val color: Long,
    private val trackColor: Long,
    private val stroke: Stroke,
    private val trackStroke: Stroke,
    private val gapSize: Float,
    private val stopSize: Float,
    private val amplitude: Function1<*, *>,
    private val wavelength: Float,
    private val waveSpeed: Float,
    private val flags: Int,
    private val extraFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ProgressIndicatorKt.LinearIndicator(
            progress, modifier, color, trackColor, stroke, trackStroke, gapSize, stopSize, amplitude, wavelength, waveSpeed,
            composer, e1.t_2.x(flags or 1), extraFlags,
        )
    }
}

/**
 * material3's ProgressIndicatorKt (R8's y0.a9_2): e = LinearIndeterminateProgressEasing (javap 1.5.0-alpha18:
 * the easing of the linearIndeterminate*AnimationSpec keyframes), app.ble.connection.ProgressIndicatorKt's.
 */
object a9_2 {
    @JvmField val e: androidx.compose.animation.core.Easing = androidx.compose.material3.LinearIndeterminateProgressEasing
}
