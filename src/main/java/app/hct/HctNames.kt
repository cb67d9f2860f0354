package app.hct

import com.materialkolor.hct.Hct

/** MaterialKolor's Hct (app.hct.ColorKey: app.color.TemperatureCache's colours). */
typealias ColorKey = Hct

/** Hct.from(hue, chroma, tone) (app.hct.HctSolver.solve: TemperatureCache's hue samples). */
object HctSolver {
    fun solve(hue: Double, chroma: Double, tone: Double): ColorKey = Hct.from(hue, chroma, tone)
}
