package app.ui9

import app.header.DeviceHeaderSurface
import app.i18n.StringResources
import app.ui7.ActionChip
import e1.n0_2
import p.p1_2
import w.t1_2
import w.v1_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.ld
import app.ble.connection.pd

/**
 * 顶部栏内容
 */
class DeviceTopBar(
    @JvmField val header: DeviceScreenHeaderState,
    @JvmField val onClick: () -> Unit,
    @JvmField val onNavigate: () -> Unit,
    @JvmField val mode: Int,
) : Function3<v1_2, n0_2, Int, Unit> {

    override fun invoke(
        rowScope: v1_2,
        composer: n0_2,
        changed: Int,
    ) {
        val header = this.header
        val activeDeviceName = header.activeDeviceName
        // The second argument is false only when changed has bit 4 set and bit 0 clear, for
        // example 0x10; in that case the whole bar is skipped.
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val measurePolicy = t1_2.a(w.i_2.g(-4), u1.b_2.k, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materializedModifier = u1.a_2.c(composer, u1.n_2.a)
            val nodeConstructor = v2.g_2.b
            // Emit the row layout node, creating it when inserting
            composer.d0()
            if (composer.S) {
                composer.l(nodeConstructor)
            } else {
                composer.n0()
            }
            e1.t_2.v(v2.g_2.f, composer, measurePolicy)
            e1.t_2.v(v2.g_2.e, composer, localMap)
            e1.t_2.v(v2.g_2.g, composer, compositeKeyHash)
            e1.t_2.r(v2.g_2.h, composer)
            e1.t_2.v(v2.g_2.d, composer, materializedModifier)
            val isAnyDeviceConnecting = header.isAnyDeviceConnecting
            val contentColor: Long
            // A named active device outranks a connection in progress, which outranks the idle
            // state. A device that is still connecting but already has a name uses the first
            // branch.
            if (activeDeviceName != null) {
                composer.a0(-2046731883)
                contentColor = (composer.k(g6.a) as e6_2).a.l
                composer.q(false)
            } else if (isAnyDeviceConnecting) {
                composer.a0(-2046728394)
                contentColor = (composer.k(g6.a) as e6_2).a.h
                composer.q(false)
            } else {
                composer.a0(-2046725806)
                contentColor = (composer.k(g6.a) as e6_2).a.y
                composer.q(false)
            }
            val heading2SsidTextContainerColor: Long
            // This chain must keep the same conditions and order as contentColor above, or the
            // container and text colors would come from different states.
            if (activeDeviceName != null) {
                composer.a0(-2046719881)
                heading2SsidTextContainerColor = (composer.k(g6.a) as e6_2).a.m
                composer.q(false)
            } else if (isAnyDeviceConnecting) {
                composer.a0(-2046716328)
                heading2SsidTextContainerColor = (composer.k(g6.a) as e6_2).a.i
                composer.q(false)
            } else {
                composer.a0(-2046713676)
                heading2SsidTextContainerColor = (composer.k(g6.a) as e6_2).a.z
                composer.q(false)
            }
            // Only contentColor passes through m.g1_2.a under the "DeviceHeaderSurfaceColor"
            // label. heading2SsidTextContainerColor goes to DeviceHeaderSurface unchanged.
            val containerColor = m.g1_2.a(contentColor, null, "DeviceHeaderSurfaceColor", composer, 384, 10)
            pd.b(ld.a(2, 0, composer), DeviceScreenComposables.headerContent, pd.c(0, 7, composer), null, false,
                o1.l_2.d(-1894636025,
                    DeviceHeaderSurface(onNavigate, mode, containerColor, header, heading2SsidTextContainerColor),
                    composer),
                composer, 100663344, 248)
            // Vector icon is built once and cached
            var icon = k3.n_2.f
            // The path below is built only while k3.n_2.f is null. Once the result is stored
            // there, every later composition reuses the same icon object.
            if (icon == null) {
                // The icon is drawn on a 24 by 24 grid, so every path coordinate below is in that
                // space.
                val builder = i2.e_2("AutoMirrored.Outlined.Assignment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                val defaultFillType = i2.j0_2.a
                val fill = b2.d1_2(b2.x_2.b)
                val path = i2.g_2(0)
                path.h(7.0f, 15.0f)
                path.e(7.0f)
                path.m(2.0f)
                p1_2.w(path, 7.0f, 17.0f, 7.0f, 11.0f)
                path.e(10.0f)
                path.m(2.0f)
                path.f(7.0f, 13.0f)
                path.a()
                p1_2.z(path, 7.0f, 7.0f, 10.0f, 2.0f)
                p1_2.w(path, 7.0f, 9.0f, 19.0f, 3.0f)
                path.e(-4.18f)
                path.b(14.4f, 1.84f, 13.3f, 1.0f, 12.0f, 1.0f)
                path.c(-1.3f, 0.0f, -2.4f, 0.84f, -2.82f, 2.0f)
                path.f(5.0f, 3.0f)
                path.c(-0.14f, 0.0f, -0.27f, 0.01f, -0.4f, 0.04f)
                path.c(-0.39f, 0.08f, -0.74f, 0.28f, -1.01f, 0.55f)
                path.c(-0.18f, 0.18f, -0.33f, 0.4f, -0.43f, 0.64f)
                path.c(-0.1f, 0.23f, -0.16f, 0.49f, -0.16f, 0.77f)
                path.m(14.0f)
                path.c(0.0f, 0.27f, 0.06f, 0.54f, 0.16f, 0.78f)
                path.k(0.25f, 0.45f, 0.43f, 0.64f)
                path.c(0.27f, 0.27f, 0.62f, 0.47f, 1.01f, 0.55f)
                path.c(0.13f, 0.02f, 0.26f, 0.03f, 0.4f, 0.03f)
                path.e(14.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.f(21.0f, 5.0f)
                path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.a()
                path.h(12.0f, 2.75f)
                path.c(0.41f, 0.0f, 0.75f, 0.34f, 0.75f, 0.75f)
                path.k(-0.34f, 0.75f, -0.75f, 0.75f)
                path.k(-0.75f, -0.34f, -0.75f, -0.75f)
                path.k(0.34f, -0.75f, 0.75f, -0.75f)
                p1_2.r(path, 19.0f, 19.0f, 5.0f, 19.0f)
                path.f(5.0f, 5.0f)
                path.e(14.0f)
                path.m(14.0f)
                path.a()
                i2.e_2.d(builder, path.a, fill, 14336)
                icon = builder.e()
                k3.n_2.f = icon
            }
            // onClick belongs to this log chip alone; onNavigate and mode go to the header surface
            // above.
            ActionChip(icon, StringResources.localize("日志", arrayOf(), composer), onClick, null, false, 0L, null, 0,
                null, null, null, composer, 0, 0, 4088)
            composer.q(true)
        } else {
            composer.U()
        }
    }
}
