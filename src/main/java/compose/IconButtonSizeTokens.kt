@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapters for material3's icon-button size tokens (androidx.compose.material3.tokens.
 * XSmallIconButtonTokens ... XLargeIconButtonTokens, internal objects): their Dp getters are
 * mangled (getContainerHeight-D9Ej5fM, ...), so Java reads them here as raw Dp floats.
 */
object XSmallIconButtonTokens {
    @JvmStatic
    fun getContainerHeight(): Float = androidx.compose.material3.tokens.XSmallIconButtonTokens.ContainerHeight.value
}

object SmallIconButtonTokens {
    @JvmStatic
    fun getContainerHeight(): Float = androidx.compose.material3.tokens.SmallIconButtonTokens.ContainerHeight.value

    @JvmStatic
    fun getDefaultLeadingSpace(): Float = androidx.compose.material3.tokens.SmallIconButtonTokens.DefaultLeadingSpace.value

    @JvmStatic
    fun getIconSize(): Float = androidx.compose.material3.tokens.SmallIconButtonTokens.IconSize.value
}

object MediumIconButtonTokens {
    @JvmStatic
    fun getContainerHeight(): Float = androidx.compose.material3.tokens.MediumIconButtonTokens.ContainerHeight.value
}

object LargeIconButtonTokens {
    @JvmStatic
    fun getContainerHeight(): Float = androidx.compose.material3.tokens.LargeIconButtonTokens.ContainerHeight.value
}

object XLargeIconButtonTokens {
    @JvmStatic
    fun getContainerHeight(): Float = androidx.compose.material3.tokens.XLargeIconButtonTokens.ContainerHeight.value
}
