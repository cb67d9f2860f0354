package app.ble.connection;

import app.ble.connection.m1_2;
import app.ble.connection.z4_2;

public final class Dimens {
	public static final int NONE;

	static {
		NONE = 0;
		// Reads these token constants once when this class loads.
		int firstValue = d1.c2_2.a;
		float floatValue = d1.p1_2.a;
		int secondValue = d1.p0_2.a;
		int thirdValue = d1.l0_2.a;
		int fourthValue = d1.b2_2.a;
	}

	public static z4_2 createCache(final m1_2 state, final long clickedColor) {
		z4_2 e = state.h0;
		if (e == null) {
			long transparent = b2.x_2.g;
			e = new z4_2(transparent, clickedColor, transparent, b2.x_2.c(d1.r1_2.a, clickedColor));
			state.h0 = e;
		}
		return e;
	}

	public static long defaultSpacing() {
		float spacing = d1.p1_2.c;
		return k3.n_2.c(d1.p1_2.d + (spacing + spacing), d1.p1_2.a);
	}
}
