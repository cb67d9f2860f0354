/*
 * Acts as a one-argument function whose behaviour is picked by mode.
 */
package app.feed

import android.content.res.Resources

internal class ItemToggleFunction(
    private val mode: Int,
    private val enabled: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> (value as TemplateCommunityItem).copy(
                likeCount = (value.likeCount + if (enabled) -1 else 1).coerceAtLeast(0),
                isLiked = !enabled,
            )

            else -> {
                value as Resources
                enabled
            }
        }
    }
}
