/*
 * Stores the arguments of one ContainedLoadingIndicator call so the composable can run again with
 * the same values and whichever Composer it is given.
 */
package app.ble.connection;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of material3's ContainedLoadingIndicator (o1_2.n, compose.LoadingIndicatorKt). */
public final class ContentSlot implements Function2<Composer, Integer, Unit> {
	public final Modifier modifier;
	public final long backgroundColor;
	public final long contentColor;
	public final Shape textStyle;
	public final List items;
	/**
	 * This is the caller's changed mask. It is kept unmodified here and only adjusted when invoke
	 * runs.
	 */
	public final int changed;

	public ContentSlot(Modifier modifier, long backgroundColor, long contentColor, Shape fontSpec, List items, int i) {
		this.modifier = modifier;
		this.backgroundColor = backgroundColor;
		this.contentColor = contentColor;
		this.textStyle = fontSpec;
		this.items = items;
		this.changed = i;
	}

	@Override
	public final Unit invoke(Composer obj, Integer obj2) {
		Composer composer = obj;
		Modifier modifier = this.modifier;
		long j = backgroundColor;
		long j2 = contentColor;
		Shape fontSpec = textStyle;
		List items = this.items;
		// Bit 0 is set on the stored mask before updateChangedFlags adjusts it. For example, a
		// stored 6 becomes 7 and a stored 7 stays 7.
		int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		compose.LoadingIndicatorKt.ContainedLoadingIndicator(modifier, j, j2, fontSpec, items, composer, changed);
		return Unit.INSTANCE;
	}
}
