package app.ui4;

import app.ble.connection.y4_2;

/**
 * One class serves two composable calls; variant is fixed by the chosen constructor, and the
 * untyped fields are cast back to match it.
 */
public final class DeviceScreenLambda implements a7.e_2
{
	public final int variant;
	public final u1.q_2 modifier;
	public final Object primary;
	public final boolean enabled;
	public final int number;
	public final Object secondary;
	public final a7.c_2 onValueChange;
	public final a7.a_2 onClick;
	public final p6.c_2 callback;
	public final a7.c_2 onResult;

	/**
	 * Variant 0: primary and secondary must be Strings and callback an a7.a_2, because invoke
	 * casts them back.
	 */
	public DeviceScreenLambda(u1.q_2 modifier, String primary, boolean enabled, int number, String secondary, a7.c_2 onValueChange, a7.a_2 onClick, a7.a_2 callback, a7.c_2 onResult, int ignored) {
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
					a7.a_2 callback = (a7.a_2) this.callback;
					e1.n0_2 composer = (e1.n0_2) composerArg;
					// Variant 0 builds its flags from the constant 391 and passes number as an
					// ordinary argument.
					int changedFlags = e1.t_2.x(391);
					EditorSectionKt.EditorSection(modifier, primary, enabled, number, secondary, onValueChange, onClick, callback, onResult, composer, changedFlags);
					break;
				}
			default:
				{
					u1.d_2 primary = (u1.d_2) this.primary;
					a7.c_2 secondary = (a7.c_2) this.secondary;
					a7.c_2 callback = (a7.c_2) this.callback;
					e1.n0_2 composer = (e1.n0_2) composerArg;
					// Variant 1 builds its flags from number with bit 0 always set.
					int changedFlags = e1.t_2.x(number | 1);
					y4_2.d(enabled, onValueChange, onClick, modifier, onResult, primary, secondary, callback, composer, changedFlags);
					break;
				}
		}
		return p6.a0_2.a;
	}

	/**
	 * Variant 1: primary must be a u1.d_2 and secondary and callback a7.c_2, matching the casts in
	 * invoke.
	 */
	public DeviceScreenLambda(boolean enabled, a7.c_2 onValueChange, a7.a_2 onClick, u1.q_2 modifier, a7.c_2 onResult, u1.d_2 primary, a7.c_2 secondary, a7.c_2 callback, int number) {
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
