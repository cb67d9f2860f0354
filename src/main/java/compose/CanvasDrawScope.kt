// CanvasDrawScope.DrawParams is internal to compose-ui-graphics (public on the JVM).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose

/**
 * Adapter for androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams: its size property
 * takes the inline class Size, so the accessors are mangled (getSize-NH-jbRc, setSize-uvyYCjk);
 * Java reaches them here with the packed Long.
 */
object CanvasDrawScope {
    /** DrawParams.size (getSize-NH-jbRc) as a packed Size. */
    @JvmStatic
    fun getSize(params: androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams): Long =
        params.size.packedValue

    /** DrawParams.size = size (setSize-uvyYCjk) from a packed Size. */
    @JvmStatic
    fun setSize(params: androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams, size: Long) {
        params.size = androidx.compose.ui.geometry.Size(size)
    }
}
