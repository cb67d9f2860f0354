/*
 * Adapts two composables to Compose's two-argument function form. Variant 0 comes from the first
 * constructor and calls LoginScreenKt.LoginContent with the stored modifier, values and callbacks.
 * Variant 1 comes from the second constructor and throws IllegalStateException whenever invoked.
 * Fields typed Object or Function hold different types per variant and are cast back inside each
 * branch.
 */
package app.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeviceScreenLambda implements Function2
{
	public final int variant;
	public final Modifier modifier;
	/**
	 * A String in variant 0 and an Alignment in variant 1, matching the constructor that set it.
	 */
	public final Object primary;
	public final boolean enabled;
	/**
	 * Passed to LoginContent as a value in variant 0. In variant 1 it is a changed-flag mask,
	 * or-ed with 1 before updateChangedFlags.
	 */
	public final int number;
	/**
	 * A String in variant 0 and a Function1 in variant 1.
	 */
	public final Object secondary;
	public final Function1 onValueChange;
	public final Function0 onClick;
	/**
	 * A Function0 in variant 0 and a Function1 in variant 1.
	 */
	public final Function callback;
	public final Function1 onResult;

	/**
	 * The trailing int is never read; this constructor always sets variant 0.
	 */
	public DeviceScreenLambda(Modifier modifier, String primary, boolean enabled, int number, String secondary, Function1 onValueChange, Function0 onClick, Function0 callback, Function1 onResult, int ignored) {
		this.variant = 0;
		this.modifier = modifier;
		this.primary = primary;
		this.enabled = enabled;
		this.number = number;
		this.secondary = secondary;
		this.onValueChange = onValueChange;
		this.onClick = onClick;
		this.callback = callback;
		this.onResult = onResult;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (variant) {
			case 0:
				{
					String primary = (String) this.primary;
					String secondary = (String) this.secondary;
					Function0 callback = (Function0) this.callback;
					Composer composer = (Composer) composerArg;
					// The mask is the constant 391 on every call, so the incoming changedArg is
					// never read on this path.
					int changedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
					LoginScreenKt.LoginContent(modifier, primary, enabled, number, secondary, onValueChange, onClick, callback, onResult, composer, changedFlags);
					break;
				}
			default:
				{
					Alignment primary = (Alignment) this.primary;
					Function1 secondary = (Function1) this.secondary;
					Function1 callback = (Function1) this.callback;
					Composer composer = (Composer) composerArg;
					int changedFlags = RecomposeScopeImplKt.updateChangedFlags(number | 1);
					// material3's private ToggleFloatingActionButton(checked, onCheckedChange, checkedProgress, modifier,
					// containerColor, contentAlignment, containerSize, containerCornerRadius, content) overload's restart
					// (javap of 1.5.0-alpha18: FloatingActionButtonMenuKt, private static); no caller in the program
					// constructs this variant.
					throw new IllegalStateException("DeviceScreenLambda kind 1 is not written: material3 1.5.0-alpha18 FloatingActionButtonMenuKt's private ToggleFloatingActionButton overload");
				}
		}
		// Reached only from variant 0, since the default branch always throws.
		return Unit.INSTANCE;
	}

	/**
	 * Sets variant 1. Its argument order differs from the first constructor, which keeps the two
	 * overloads distinct.
	 */
	public DeviceScreenLambda(boolean enabled, Function1 onValueChange, Function0 onClick, Modifier modifier, Function1 onResult, Alignment primary, Function1 secondary, Function1 callback, int number) {
		this.variant = 1;
		this.enabled = enabled;
		this.onValueChange = onValueChange;
		this.onClick = onClick;
		this.modifier = modifier;
		this.onResult = onResult;
		this.primary = primary;
		this.secondary = secondary;
		this.callback = callback;
		this.number = number;
	}
}
