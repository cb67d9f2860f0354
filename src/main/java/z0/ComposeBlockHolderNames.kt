package z0

import androidx.compose.runtime.Composer

/** material3's Strings (z0.g0_2.n): the string of a resource id in the current context. */
object g0_2 {
    @JvmStatic
    fun n(id: Int, composer: Composer): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id)
}

/**
 * ComposeBlockHolder kind 8's payload: material3's internal MappedInteractionSource (javap of 1.5.0-alpha18:
 * `NavigationBarItem$lambda$7$2(MappedInteractionSource, ...)`), read through its public interface.
 */
typealias e1_2 = androidx.compose.foundation.interaction.InteractionSource
