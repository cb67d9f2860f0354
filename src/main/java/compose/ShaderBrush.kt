package compose

import android.graphics.Shader
import androidx.compose.ui.geometry.Size

/**
 * Adapter for androidx.compose.ui.graphics.ShaderBrush, whose createShader takes the inline class
 * Size (createShader-uvyYCjk): Java reaches it here with the packed Long.
 */
object ShaderBrush {
    /** brush.createShader(Size(size)). */
    @JvmStatic
    fun createShader(brush: androidx.compose.ui.graphics.ShaderBrush, size: Long): Shader = brush.createShader(Size(size))
}
