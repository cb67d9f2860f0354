/*
 * Uses Compose UI's own lifecycle owner local, looked up by reflection, unless that accessor is
 * deprecated or the lookup fails. Otherwise a static local is used, whose default throws.
 */
package app.ui5

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

@Suppress("UNCHECKED_CAST")
val localLifecycleOwner: ProvidableCompositionLocal<Any?> =
    runCatching {
        // A missing class loader, class or method throws, and runCatching turns that into the
        // fallback.
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        val hasReflectionMarker = method.annotations.any { it is Deprecated }
        if (hasReflectionMarker) null else method.invoke(null) as? ProvidableCompositionLocal<Any?>
    }.getOrNull() ?: staticCompositionLocalOf(DefaultProvider(0))
