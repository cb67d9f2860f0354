/*
 * Runs one of several small callbacks on a shared MutableState, picked by index. Most indexes
 * store true or false, index 10 stores TemplateEntryLocal.name, and 23 flips the current Boolean.
 * Index 15 stores true only while the update manager's status is NORMAL. Indexes 22, 24, 25 and 26
 * read the state and return it, either cast or wrapped in lazy list or grid interval content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.device.actions

import app.update.AppContainer
import app.update.TemplateEntryLocal
import app.update.UpdateStatus
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** Several small callbacks on one state holder; [index] picks the one that runs. */
class ToggleStateAction(val state: MutableState<Any?>, val index: Int): () -> Any? {
	override fun invoke(): Any? {
		// Any index not listed falls to else, which also stores true.
		when(index) {
			18, 19, 27 -> state.value = true
			17 -> state.value = true
			15 -> if(AppContainer.instance.updateManager.status.value == UpdateStatus.NORMAL) state.value = true
			1 -> state.value = true
			0 -> state.value = false
			2 -> state.value = true
			3 -> state.value = true
			21 -> state.value = false
			4 -> state.value = false
			10 -> state.value = TemplateEntryLocal.name
			9 -> state.value = false
			7 -> state.value = false
			// The cast throws if the state holds null or a non-Boolean.
			23 -> state.value = !(state.value as Boolean)
			24 -> return state.value as Boolean
			25 -> return state.value as LayoutCoordinates
			// The state must hold a LazyGridScope builder lambda, and each call builds new
			// interval content from it.
			26 -> return androidx.compose.foundation.lazy.grid.LazyGridIntervalContent(state.value as (androidx.compose.foundation.lazy.grid.LazyGridScope) -> Unit)
			5 -> state.value = false
			8 -> state.value = false
			16 -> state.value = true
			20 -> state.value = true
			22 -> return androidx.compose.foundation.lazy.LazyListIntervalContent(state.value as (androidx.compose.foundation.lazy.LazyListScope) -> Unit)
			6 -> state.value = true
			11 -> state.value = false
			12 -> state.value = false
			13 -> state.value = false
			14 -> state.value = false
			28 -> state.value = true
			else -> state.value = true
		}
		// Every branch that writes the state ends here and returns Unit.
		return Unit
	}
}
