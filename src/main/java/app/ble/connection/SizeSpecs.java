package app.ble.connection;

import app.ble.connection.m1_2;
import app.ble.connection.n1_2;
import app.ble.connection.z0_2;

public abstract class SizeSpecs {
	public static final float scale = 2;

	public static z0_2 obtainSpecs(final m1_2 state) {
		z0_2 sizeValues = state.f0;
		if (sizeValues == null) {
			long skipped$iv = n1_2.d(state, d1.n_2.e);
			long j = b2.x_2.g;
			long borderColor$iv = n1_2.d(state, d1.n_2.d);
			d1.r_2 primaryToken = d1.n_2.a;
			long borderWidth$iv = n1_2.d(state, primaryToken);
			d1.r_2 secondaryToken = d1.n_2.b;
			long secondaryColor = n1_2.d(state, secondaryToken);
			float alpha = d1.n_2.c;
			long shadowContainerColor$iv = b2.x_2.c(alpha, secondaryColor);
			long shadowIconColor$iv = b2.x_2.c(alpha, n1_2.d(state, secondaryToken));
			long j2 = n1_2.d(state, primaryToken);
			long borderWidthHover$iv = n1_2.d(state, d1.n_2.i);
			long shadowBorderColor$iv = b2.x_2.c(alpha, n1_2.d(state, secondaryToken));
			long shadowBorderWidth$iv = n1_2.d(state, d1.n_2.h);
			long j3 = b2.x_2.c(d1.n_2.g, shadowBorderWidth$iv);
			long overlayContainerColor$iv = b2.x_2.c(alpha, n1_2.d(state, secondaryToken));
			z0_2 sizeValues2 = new z0_2(skipped$iv, j, borderWidth$iv, j, shadowContainerColor$iv, j, shadowIconColor$iv, j2, borderWidthHover$iv, shadowBorderColor$iv, j3, overlayContainerColor$iv, borderColor$iv);
			state.f0 = sizeValues2;
			return sizeValues2;
		}
		return sizeValues;
	}
}
