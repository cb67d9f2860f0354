// LazyLayoutPrefetchState's prefetchHandleProvider, TextFieldSelectionManager.hideSelectionToolbar and
// SelectionManager are Kotlin-internal in foundation; AndroidTextContextMenuToolbarProvider is internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.window.PopupLayout

// Disposal callback whose cleanup is selected by kind; target is the object being released.
public class SwitchDisposable(public final val kind: Int, public final val target: Any?) : DisposableEffectResult {

    public override fun dispose() {
        when (this.kind) {
            0 -> {
                // foundation 1.11.1's LazyLayoutItemContentFactory.CachedItemContent DisposableEffect
                // (`_content = null`): CachedItemContent is a private inner class (javap: package-private
                // `final class`), `_content` its private field, so no caller can reach it.
                throw IllegalStateException("SwitchDisposable kind 0 is not written")
            }
            1 -> {
                // foundation 1.11.1's LazyLayout prefetch DisposableEffect: R8 had inlined
                // PrefetchHandleProvider.onDisposed (its private isStateActive = false).
                val states = this.target as LazyLayoutPrefetchState
                val handle = states.prefetchHandleProvider
                // The flag on the handle is cleared before the reference is dropped.
                if (handle != null) {
                    handle.onDisposed()
                }
                states.prefetchHandleProvider = null
            }
            // foundation 1.11.1's LazyLayoutPinnableItem DisposableEffect (onDisposed: `isDisposed = true`):
            // LazyLayoutPinnableItem is file-private (javap: package-private `final class`), `isDisposed`
            // private.
            2 -> throw IllegalStateException("SwitchDisposable kind 2 is not written")
            3 -> {
                // activity-compose 1.10.1's rememberLauncherForActivityResult DisposableEffect
                // (ActivityResultLauncherHolder.unregister, "Launcher has not been initialized" when
                // none): R8 had inlined ActivityResultRegistry.unregister(key), over the registry's
                // private rcToKey, keyToRc, keyToCallback, launchedKeys, parsedPendingResults and
                // pendingResults (javap), so the holder's public unregister runs it.
                (this.target as ActivityResultLauncherHolder<*>).unregister()
            }
            4 -> (this.target as TextFieldSelectionManager).hideSelectionToolbar()
            5 -> {
                // foundation 1.11.1's AndroidTextContextMenuToolbarProvider.dispose (its private
                // snapshotStateObserver stopped and cleared, its private actionMode finished and
                // dropped), which R8 had inlined.
                val manager = this.target as AndroidTextContextMenuToolbarProvider
                manager.dispose()
            }
            6 -> {
                // When the current value is null, nothing is closed: foundation 1.11.1's
                // BasicTextContextMenuProvider.cancel (its private session), which R8 had inlined.
                (this.target as BasicTextContextMenuProvider).cancel()
            }
            7 -> {
                val selection = this.target as SelectionManager
                selection.onRelease()
                selection.hasFocus = false
            }
            // ui's DisposableSaveableStateRegistry.dispose (its private onDispose invoked).
            8 -> (this.target as DisposableSaveableStateRegistry).dispose()
            9 -> {
                // ui 1.11.1's Dialog DisposableEffect (dismiss, then disposeComposition over its private
                // dialogLayout): androidx.compose.ui.window.DialogWrapper is a private class (javap:
                // package-private `final class`), so no caller can cast to it.
                throw IllegalStateException("SwitchDisposable kind 9 is not written")
            }
            10 -> {
                val popup = this.target as PopupLayout
                popup.disposeComposition()
                // The owner link is cleared before the view is removed synchronously: PopupLayout.dismiss
                // (ViewTreeLifecycleOwner.set(null), then its private windowManager's removeViewImmediate),
                // which R8 had inlined.
                popup.dismiss()
            }
            11 -> {
                // material3 1.5.0-alpha18's dialog DisposableEffect (dismiss, then disposeComposition over
                // the private dialogLayout): ModalBottomSheetDialogWrapper, ModalWideNavigationRailDialogWrapper
                // and internal.DialogWrapper are all private classes (javap: package-private `final class`).
                throw IllegalStateException("SwitchDisposable kind 11 is not written")
            }
            else -> {
                // The target must be both sd and td. A null continuation is left alone: material3's
                // BasicTooltipBox DisposableEffect, TooltipState.onDispose (TooltipStateImpl's private job
                // cancelled), which R8 had inlined.
                (this.target as TooltipState).onDispose()
            }
        }
    }
}
