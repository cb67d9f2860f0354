package app.action

import android.os.Build
import android.os.Parcelable
import android.util.Log

import app.ble.connection.sd
import app.ble.connection.td
import app.ble.connection.z6_2

// Disposal callback whose cleanup is selected by kind; target is the object being released.
public class SwitchDisposable(public final val kind: Int, public final val target: Any?) : e1.e0_2 {

    public override fun dispose() {
        when (this.kind) {
            0 -> {
                (this.target as t0).d = null
            }
            1 -> {
                val states = this.target as n1_2
                val handle = states.c
                // The flag on the handle is cleared before the reference is dropped.
                if (handle != null) {
                    handle.a = false
                }
                states.c = null
            }
            2 -> (this.target as i1_2).f = true
            3 -> {
                val caller = (this.target as c.a_2).a
                    ?: throw IllegalStateException("Launcher has not been initialized")
                val registry = caller.f
                val key = caller.g
                val pendingResults = registry.g
                val parsedResults = registry.f
                // The request-code mapping is removed only when the key is absent from d. The
                // entry in e is removed in either case.
                if (!registry.d.contains(key)) {
                    val requestCode = registry.b.remove(key) as Int?
                    if (requestCode != null) {
                        registry.a.remove(requestCode)
                    }
                }
                registry.e.remove(key)
                if (parsedResults.containsKey(key)) {
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key))
                    parsedResults.remove(key)
                }
                if (pendingResults.containsKey(key)) {
                    // From API 34 a typed lookup is used. On older versions an element of another
                    // class counts as no result.
                    val result = if (Build.VERSION.SDK_INT >= 34) {
                        e4.d_2.a(key, pendingResults)
                    } else {
                        val resultClass = f.a_2::class.java
                        val element = pendingResults.getParcelable<Parcelable>(key)
                        if (resultClass.isInstance(element)) {
                            element
                        } else {
                            null
                        }
                    }
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (result as f.a_2?))
                    pendingResults.remove(key)
                }
                if (registry.c.get(key) != null) {
                    throw ClassCastException()
                }
            }
            4 -> (this.target as s0.r1_2).o()
            5 -> {
                val manager = this.target as m0.i_2
                val state = manager.e
                val callback = state.h
                if (callback != null) {
                    callback.a()
                }
                state.a()
                val actionMode = manager.h
                if (actionMode != null) {
                    actionMode.finish()
                }
                manager.h = null
            }
            6 -> {
                // When the current value is null, nothing is closed.
                val resource = (this.target as o0.c_2).c.value as o0.b_2?
                resource?.close()
            }
            7 -> {
                val selection = this.target as s0.b1_2
                selection.i()
                selection.i.value = false
            }
            8 -> (this.target as w2.o1_2).d.invoke()
            9 -> {
                val dialog = this.target as w3.y_2
                dialog.dismiss()
                dialog.j.f()
            }
            10 -> {
                val popup = this.target as w3.a0_2
                popup.f()
                // The owner link is cleared before the view is removed synchronously.
                androidx.lifecycle.l0_2.h(popup, null)
                popup.r.removeViewImmediate(popup)
            }
            11 -> {
                val dialog = this.target as z6_2
                dialog.dismiss()
                dialog.k.f()
            }
            else -> {
                // The target must be both sd and td. A null continuation is left alone.
                val continuation = ((this.target as sd) as td).d
                continuation?.cancel()
            }
        }
    }
}
