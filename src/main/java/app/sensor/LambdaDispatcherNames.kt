package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.geometry.Offset
import app.runtime.MutableValue
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.c0_2
import kotlin.math.PI

/** LambdaDispatcher kinds 22 and the default kind: an onDispose with nothing to undo. */
class EmptyDisposable(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}

/**
 * LambdaDispatcher kind 22's listener: the device's tilt from the (game) rotation vector. Each
 * reading gives pitch and roll (SensorManager.getOrientation over the rotation matrix); the change
 * from the previous reading, taken the short way round, is added to the running totals, and the
 * state holds the totals as Offset(roll, pitch) in radians from the first reading. GUESS: no file
 * holds the body; the captured fields (matrix, angles, previous-reading flag, two totals, two
 * previous angles, the state) are the first commit's.
 */
class TiltListener(
    private val rotationMatrix: FloatArray,
    private val orientation: FloatArray,
    private val havePrevious: b0_2,
    private val excessPitch: c0_2,
    private val excessRoll: c0_2,
    private val previousPitch: c0_2,
    private val previousRoll: c0_2,
    private val state: MutableValue,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        val pitch = orientation[1]
        val roll = orientation[2]
        if (havePrevious.element) {
            excessPitch.element += shortest(pitch - previousPitch.element)
            excessRoll.element += shortest(roll - previousRoll.element)
        }
        previousPitch.element = pitch
        previousRoll.element = roll
        havePrevious.element = true
        state.value = Offset(excessRoll.element, excessPitch.element)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun shortest(delta: Float): Float = when {
        delta > PI.toFloat() -> delta - 2 * PI.toFloat()
        delta < -PI.toFloat() -> delta + 2 * PI.toFloat()
        else -> delta
    }
}
