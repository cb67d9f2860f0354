package app.ble.connection;

import java.util.List;
import app.ble.connection.o1_2;

public final class ContentSlot implements a7.e_2 {
	public final u1.q_2 modifier;
	public final long backgroundColor;
	public final long contentColor;
	public final b2.a1_2 textStyle;
	public final List items;
	public final int changed;

	public ContentSlot(u1.q_2 modifier, long backgroundColor, long contentColor, b2.a1_2 fontSpec, List items, int i) {
		this.modifier = modifier;
		this.backgroundColor = backgroundColor;
		this.contentColor = contentColor;
		this.textStyle = fontSpec;
		this.items = items;
		this.changed = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		e1.n0_2 composer = (e1.n0_2) obj;
		u1.q_2 modifier = this.modifier;
		long j = backgroundColor;
		long j2 = contentColor;
		b2.a1_2 fontSpec = textStyle;
		List items = this.items;
		int changed = e1.t_2.x(this.changed | 1);
		o1_2.n(modifier, j, j2, fontSpec, items, composer, changed);
		return p6.a0_2.a;
	}
}
