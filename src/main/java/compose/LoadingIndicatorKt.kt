package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.graphics.shapes.RoundedPolygon

/**
 * Adapter for material3's indeterminate ContainedLoadingIndicator-DTcfvLk(modifier, containerColor,
 * indicatorColor, containerShape, polygons) (androidx.compose.material3.LoadingIndicatorKt),
 * mangled for its Color parameters. The callers' form (app.ble.connection.o1_2.n) passes every
 * argument (Colors as packed Long), then composer and changed.
 */
object LoadingIndicatorKt {
    @JvmStatic
    fun ContainedLoadingIndicator(
        modifier: Modifier,
        containerColor: Long,
        indicatorColor: Long,
        containerShape: Shape,
        polygons: List<RoundedPolygon>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.ContainedLoadingIndicator(
                modifier = modifier,
                containerColor = Color(containerColor.toULong()),
                indicatorColor = Color(indicatorColor.toULong()),
                containerShape = containerShape,
                polygons = polygons,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
