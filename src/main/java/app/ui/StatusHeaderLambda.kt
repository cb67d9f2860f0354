package app.ui

import app.ble.coroutine.ExecutionState
import app.i18n.StringResources

// `state` picks one of the merged header bodies: failed (0), AnimatedContent label (1), running (2), done (else).
class StatusHeaderLambda(
    private val batchState: ExecutionState,
    private val state: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * `changed` is an Int carrying bit flags. Every branch except 1 tests the same bits and calls
     * composer.U() when the test fails.
     */
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as e1.n0_2
        val changed = changedArg as Int
        when (state) {
            0 -> {
                // The second argument is true unless bits 0x81 equal exactly 128. For example,
                // changed = 0x80 gives false and changed = 0x81 gives true.
                if (composer.R(changed and 1, (changed and 0x81) != 128)) {
                    val title = StringResources.translate("失败", emptyArray<Any>(), composer)
                    // The count is read fresh on every call, so it follows the current failed
                    // list.
                    val size = batchState.failedTasks().size
                    val color = (composer.k(y0.g6.a) as y0.e6_2).a.w
                    // The icon is built once and kept in the static field v0.a_2.l. Later calls
                    // skip the builder because the field is no longer null.
                    var icon = v0.a_2.l
                    if (icon == null) {
                        // The vector is declared as 24 by 24 in both size and viewport, so its
                        // path coordinates run from 0 to 24.
                        val builder = i2.e_2("Rounded.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.j0_2.a
                        val brush = b2.d1_2(b2.x_2.b)
                        val path = p.p1_2.h(12.0f, 2.0f)
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.k(4.48f, 10.0f, 10.0f, 10.0f)
                        path.k(10.0f, -4.48f, 10.0f, -10.0f)
                        path.j(17.52f, 2.0f, 12.0f, 2.0f)
                        path.a()
                        path.h(12.0f, 13.0f)
                        path.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.f(11.0f, 8.0f)
                        path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.k(1.0f, 0.45f, 1.0f, 1.0f)
                        path.m(4.0f)
                        path.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.a()
                        path.h(13.0f, 17.0f)
                        path.e(-2.0f)
                        path.m(-2.0f)
                        path.e(2.0f)
                        path.m(2.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, brush, 14336)
                        icon = builder.e()
                        // Store the icon only after builder.e() returns, so a half-built vector is
                        // never cached.
                        v0.a_2.l = icon
                    }
                    SpecFactory.Scaffold(title, size, color, icon, composer, 0)
                } else {
                    composer.U()
                }
            }
            1 -> {
                // Only this branch reads `item`, and it casts it to String. Any other type throws
                // ClassCastException.
                val text = item as String
                val themeKey = y0.g6.a
                val style = (composer.k(themeKey) as y0.e6_2).b.k
                val color: Long
                // The order of these checks matters. Idle with no failures uses a.d, idle with
                // failures uses a.z, and anything not idle uses a.i.
                if (batchState.isIdle() && batchState.failedTasks().isEmpty()) {
                    // Each branch has its own a0 constant and ends with q(false). Keep one pair
                    // per branch when adding or moving branches.
                    composer.a0(140658163)
                    color = b2.x_2.c(0.8f, (composer.k(themeKey) as y0.e6_2).a.d)
                    composer.q(false)
                } else if (batchState.isIdle()) {
                    composer.a0(140662931)
                    color = b2.x_2.c(0.8f, (composer.k(themeKey) as y0.e6_2).a.z)
                    composer.q(false)
                } else {
                    composer.a0(140667508)
                    // The not-idle color uses factor 0.85, while both idle colors use 0.8.
                    color = b2.x_2.c(0.85f, (composer.k(themeKey) as y0.e6_2).a.i)
                    composer.q(false)
                }
                // The flag argument is ((changed shr 3) and 0xe) or 0x30. For example, changed =
                // 0x10 gives 0x32.
                y0.bd.b(text, w.c_2.B(u1.n_2.a, 8, 0.0f, 2), color, 0L, null, null, null,
                    0L, r3.k_2(3), 0L, 0, false, 0, 0, style, composer, ((changed shr 3) and 0xe) or 0x30, 0, 130040)
            }
            2 -> {
                if (composer.R(changed and 1, (changed and 0x81) != 128)) {
                    val title = StringResources.translate("运行中", emptyArray<Any>(), composer)
                    val size = batchState.runningTasks().size
                    val color = (composer.k(y0.g6.a) as y0.e6_2).a.a
                    // The running icon is cached in v1.p_2.l, and the done icon uses v1.p_2.k.
                    // Each field holds only one icon.
                    var icon = v1.p_2.l
                    if (icon == null) {
                        val builder = i2.e_2("Rounded.RocketLaunch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.j0_2.a
                        val brush = b2.d1_2(b2.x_2.b)
                        val path = p.p1_2.h(9.19f, 6.35f)
                        path.c(-2.04f, 2.29f, -3.44f, 5.58f, -3.57f, 5.89f)
                        path.g(-2.26f, -0.97f)
                        path.c(-0.65f, -0.28f, -0.81f, -1.13f, -0.31f, -1.63f)
                        path.g(3.01f, -3.01f)
                        path.c(0.47f, -0.47f, 1.15f, -0.68f, 1.81f, -0.55f)
                        p.p1_2.y(path, 9.19f, 6.35f, 9.19f, 6.35f)
                        path.h(10.68f, 16.51f)
                        path.c(0.3f, 0.3f, 0.74f, 0.38f, 1.12f, 0.2f)
                        path.c(1.16f, -0.54f, 3.65f, -1.81f, 5.26f, -3.42f)
                        path.c(4.59f, -4.59f, 4.63f, -8.33f, 4.36f, -9.93f)
                        path.c(-0.07f, -0.4f, -0.39f, -0.72f, -0.79f, -0.79f)
                        path.c(-1.6f, -0.27f, -5.34f, -0.23f, -9.93f, 4.36f)
                        path.c(-1.61f, 1.61f, -2.87f, 4.1f, -3.42f, 5.26f)
                        path.c(-0.18f, 0.38f, -0.09f, 0.83f, 0.2f, 1.12f)
                        p.p1_2.w(path, 10.68f, 16.51f, 17.65f, 14.81f)
                        path.c(-2.29f, 2.04f, -5.58f, 3.44f, -5.89f, 3.57f)
                        path.g(0.97f, 2.26f)
                        path.c(0.28f, 0.65f, 1.13f, 0.81f, 1.63f, 0.31f)
                        path.g(3.01f, -3.01f)
                        path.c(0.47f, -0.47f, 0.68f, -1.15f, 0.55f, -1.81f)
                        p.p1_2.y(path, 17.65f, 14.81f, 17.65f, 14.81f)
                        path.h(8.94f, 17.41f)
                        path.c(0.2f, 1.06f, -0.15f, 2.04f, -0.82f, 2.71f)
                        path.c(-0.77f, 0.77f, -3.16f, 1.34f, -4.71f, 1.64f)
                        path.c(-0.69f, 0.13f, -1.3f, -0.48f, -1.17f, -1.17f)
                        path.c(0.3f, -1.55f, 0.86f, -3.94f, 1.64f, -4.71f)
                        path.c(0.67f, -0.67f, 1.65f, -1.02f, 2.71f, -0.82f)
                        path.b(7.76f, 15.28f, 8.72f, 16.24f, 8.94f, 17.41f)
                        path.a()
                        path.h(13.0f, 9.0f)
                        path.c(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.k(2.0f, 0.9f, 2.0f, 2.0f)
                        path.k(-0.9f, 2.0f, -2.0f, 2.0f)
                        path.j(13.0f, 10.1f, 13.0f, 9.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, brush, 14336)
                        icon = builder.e()
                        v1.p_2.l = icon
                    }
                    SpecFactory.Scaffold(title, size, color, icon, composer, 0)
                } else {
                    composer.U()
                }
            }
            else -> {
                if (composer.R(changed and 1, (changed and 0x81) != 128)) {
                    val title = StringResources.translate("完成", emptyArray<Any>(), composer)
                    // The count comes from successTasks(), while branches 0 and 2 count failed and
                    // running tasks.
                    val size = batchState.successTasks().size
                    val color = (composer.k(y0.g6.a) as y0.e6_2).a.j
                    var icon = v1.p_2.k
                    if (icon == null) {
                        val builder = i2.e_2("Rounded.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = i2.j0_2.a
                        val brush = b2.d1_2(b2.x_2.b)
                        val path = p.p1_2.h(12.0f, 2.0f)
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.k(4.48f, 10.0f, 10.0f, 10.0f)
                        path.k(10.0f, -4.48f, 10.0f, -10.0f)
                        path.j(17.52f, 2.0f, 12.0f, 2.0f)
                        p.p1_2.r(path, 9.29f, 16.29f, 5.7f, 12.7f)
                        path.c(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        path.c(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.f(10.0f, 14.17f)
                        path.g(6.88f, -6.88f)
                        path.c(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.c(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        path.g(-7.59f, 7.59f)
                        path.c(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                        path.a()
                        i2.e_2.d(builder, path.a, brush, 14336)
                        icon = builder.e()
                        v1.p_2.k = icon
                    }
                    SpecFactory.Scaffold(title, size, color, icon, composer, 0)
                } else {
                    composer.U()
                }
            }
        }
    }
}
