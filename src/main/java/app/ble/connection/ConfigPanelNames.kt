package app.ble.connection

import androidx.compose.ui.semantics.isTraversalGroup

/*
 * Names app/ui3/ConfigPanelLambda.java's variants 1 and 2 read from this package (R8 put material3's
 * IconButtonKt / IconButtonDefaults pieces here: Dimens.createCache is IconButtonDefaults' cached
 * default colours): variant 1 restarts o1_2.l, material3's IconButton(onClick, shapes, modifier,
 * enabled, colors, content) (c5_2 = IconButtonShapes, z4_2 = IconButtonColors, as Dimens' first-commit
 * `new z4_2(Transparent, contentColor, Transparent, disabled)` shows); variant 2's Row carries a
 * semantics block w2_2 kind 26. Nothing in the program makes either variant.
 */
object o1_2 {
    /** material3 IconButton's shapes overload (compose.IconButtonKt's adapter); interactionSource null. */
    @JvmStatic
    fun l(
        onClick: Function0<*>, shapes: androidx.compose.material3.IconButtonShapes, modifier: androidx.compose.ui.Modifier, flag: Boolean,
        colors: androidx.compose.material3.IconButtonColors,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int,
    ): Unit = compose.IconButtonKt.IconButton(onClick, shapes, modifier, flag, colors, content, composer, changed)

    /** material3 1.5.0-alpha18's private Scrim-yrwZFoE (adapter compose.ScrimKt; BottomSheetContent passes no modifier). */
    @JvmStatic
    fun t(
        contentDescription: String, modifier: androidx.compose.ui.Modifier?, onDismissRequest: Function0<*>?, alpha: Function0<*>, color: Long,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ): Unit = compose.ScrimKt.Scrim(contentDescription, modifier, onDismissRequest, alpha, color, composer, changed)

    /** material3's internal MotionSchemeKeyTokens.value() (adapter compose.MotionSchemeKt): the theme's spec for the token. */
    @JvmStatic
    fun M(token: d1.r0_2, composer: androidx.compose.runtime.Composer): androidx.compose.animation.core.FiniteAnimationSpec<Float> =
        compose.MotionSchemeKt.value(token.name, composer, 6)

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
 * ComposeBlockHolder kind 4's; kind 11 is material3 1.5.0-alpha18's ModalBottomSheet box block
 * (ModalBottomSheet_YbuCTN8$lambda$3$0$0, javap: isTraversalGroup = true), BottomSheetContent's; kind 26 is ConfigPanelLambda variant 2's (the glass bar's tabs' copy that
 * the indicator carries): GUESS, as the first commit's hidden copy of the tabs (ShadowedSurfaceContent,
 * IndexedLambda kind 28) has, no semantics at all, so the tabs are not read twice.
 */
class w2_2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 1 || kind == 11) {
            (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).isTraversalGroup = true
            return Unit
        }
        if (kind == 26) return Unit
        throw IllegalStateException("app.ble.connection.w2_2 kind $kind is not written: ConfigPanelLambda variant 2's semantics")
    }
}
