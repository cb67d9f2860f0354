package app.ui

import app.ble.coroutine.SuotaScannedDevice
import app.ble.coroutine.TaskState
import app.clock.EpdViewModel
import app.fetch.CloudImage
import app.fetch.MyImageEntry
import app.firmware.DownloadStatus
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareLocalState
import app.firmware.FirmwareViewModel
import app.firmware.SessionListViewModel
import app.print.UploadViewModel
import qbsg.top.ble.data.BleDeviceInfo

/**
 * One class backs many lambdas; kind selects the branch, and each branch casts p1 to the type it
 * expects, so a mismatched argument throws ClassCastException.
 */
class StateMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The prefixes keep keys for one address distinct across the ok, err and run states.
        0 -> "ok_${(p1 as TaskState).address}"
        1 -> "err_${(p1 as TaskState).address}"
        2 -> "run_${(p1 as TaskState).address}"
        3 -> Unit
        4 -> Unit
        5 -> i7.i_2.N0(p1 as String)
        6 -> (p1 as SuotaScannedDevice).address
        7 -> (p1 as FirmwareCatalogItemState).key
        8 -> (p1 as FirmwareLocalState).name
        9 -> run {
            val list = p1 as List<*>
            // p1 must be a list holding two IntArrays at indices 0 and 1; a shorter list throws.
            b0.a0_2(list[0] as IntArray, list[1] as IntArray)
        }
        10 -> Unit
        11 -> Unit
        12 -> EpdViewModel()
        13 -> UploadViewModel()
        14 -> (p1 as FirmwareLocalState).copy(error = "缺少下载地址")
        15 -> (p1 as FirmwareLocalState).let {
            // Only a downloading item is paused, with its error cleared; any other state is
            // returned unchanged.
            if (it.status == DownloadStatus.DOWNLOADING) {
                it.copy(status = DownloadStatus.PAUSED, error = null)
            } else it
        }
        16 -> FirmwareViewModel()
        17 -> SessionListViewModel()
        18 -> run {
            val list = p1 as List<*>
            val page = list[0] as Int
            val pageOffset = list[1] as Float
            c0.d_2(page, pageOffset, c0.b_2(0, list))
        }
        19 -> run {
            val drawScope = p1 as v2.h0_2
            val drawContext = drawScope.f0()
            // Read before drawing so the finally block can restore it even when drawing throws.
            val previousSize = drawContext.x()
            drawContext.m().p()
            try {
                // Clip away everything above y = 0 while the content is drawn
                (drawContext.d as a6.a_2).o(
                    -Float.MAX_VALUE, 0f,
                    Float.MAX_VALUE, Float.MAX_VALUE,
                    1,
                )
                drawScope.c()
            } finally {
                a1.a_2.z(drawContext, previousSize)
            }
            Unit
        }
        20 -> c1.v_2(n.c_2(p1 as Float, n.d_2.j, null, 12))
        21 -> (p1 as BleDeviceInfo).address
        22 -> Unit
        23 -> run {
            val enter = m.u0_2.d(n.d_2.p(220, 6, null), 2)
            val exit = m.u0_2.e(n.d_2.p(220, 6, null), 2)
            m.k0_2(enter, exit)
        }
        24 -> i7.i_2.N0(p1 as String)
        25 -> (p1 as BleDeviceInfo).address
        26 -> (p1 as CloudImage).name
        27 -> (p1 as MyImageEntry).addedAt
        28 -> Unit
        else -> run {
            (p1 as d3.a0_2).a(d3.w_2.e, Unit)
            Unit
        }
    }
}
