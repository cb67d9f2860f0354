package app.ble.connection

import androidx.compose.ui.semantics.isTraversalGroup

/*
 * Names app/ui3/ConfigPanelLambda.java's variants 1 and 2 read from this package, which no file
 * holds and no served jar identifies: variant 1 restarts o1_2.l over c5_2 and z4_2 (by the body's
 * shape a material3 composable: an onClick, a c5_2, a modifier, a flag, a z4_2 and a content slot);
 * variant 2's Row carries a semantics block w2_2 kind 26. Nothing in the program makes either
 * variant.
 */
class c5_2 private constructor()

class z4_2 private constructor()

object o1_2 {
    @JvmStatic
    fun l(
        onClick: Function0<*>, session: c5_2, modifier: androidx.compose.ui.Modifier, flag: Boolean, options: z4_2,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int,
    ): Unit = throw IllegalStateException("ConfigPanelLambda kind 1 is not written: app.ble.connection.o1_2.l, an unidentified material3 composable")

    /**
     * ComposableSingletons$SegmentedButtonKt's lambda (javap of material3 1.5.0-alpha13), SegmentedButtonDefaults.Icon's
     * default activeContent `{ ActiveIcon() }`: ComposeSlotLambda kind 4 shows it.
     */
    @JvmField
    val p_3: Function2<androidx.compose.runtime.Composer, Int, Any?> = run {
        val body: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.SegmentedButtonDefaults.ActiveIcon() }
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as Function2<androidx.compose.runtime.Composer, Int, Any?>)
    }
}

/**
 * R8's merged lambda w2_2 (semantics blocks): kind 1 is material3 1.5's NavigationRail column block
 * (DefaultNavigationRailOverride.NavigationRail$lambda$0$0$0, javap: isTraversalGroup = true),
 * ComposeBlockHolder kind 4's; kind 26 is ConfigPanelLambda variant 2's, whose body no file holds.
 */
class w2_2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 1) {
            (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).isTraversalGroup = true
            return Unit
        }
        throw IllegalStateException("app.ble.connection.w2_2 kind $kind is not written: ConfigPanelLambda variant 2's semantics")
    }
}
