package i2

/** R8's i2.b_2: d = rememberVectorPainter(image) (adapter compose.VectorPainterKt). */
object b_2 {
    @JvmStatic
    fun d(image: androidx.compose.ui.graphics.vector.ImageVector, composer: androidx.compose.runtime.Composer) =
        compose.VectorPainterKt.rememberVectorPainter(image, composer)
}
