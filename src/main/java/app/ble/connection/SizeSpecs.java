/*
 * Builds the default CheckboxColors from the ColorScheme's checkbox tokens and stores them on that
 * ColorScheme. After the first call for a given scheme, later calls return the stored instance
 * without rebuilding it.
 */
package app.ble.connection;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.CheckboxTokens;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

// Library code: material3's CheckboxDefaults as the build kept it (StrokeWidth 2 dp, and the default
// checkbox colours cached on the ColorScheme).
public abstract class SizeSpecs {
	/**
	 * This public constant is not read anywhere else in this class.
	 */
	public static final float scale = 2;

	public static CheckboxColors obtainSpecs(final ColorScheme state) {
		CheckboxColors sizeValues = state.getDefaultCheckboxColorsCached$material3();
		// A null cache entry means no colours have been stored for this scheme yet, so the full
		// set is computed and stored.
		if (sizeValues == null) {
			long skipped$iv = ColorSchemeKt.fromToken(state, CheckboxTokens.INSTANCE.getSelectedIconColor());
			long j = compose.Color.Transparent;
			long borderColor$iv = ColorSchemeKt.fromToken(state, CheckboxTokens.INSTANCE.getSelectedDisabledIconColor());
			ColorSchemeKeyTokens primaryToken = CheckboxTokens.INSTANCE.getSelectedContainerColor();
			long borderWidth$iv = ColorSchemeKt.fromToken(state, primaryToken);
			ColorSchemeKeyTokens secondaryToken = CheckboxTokens.INSTANCE.getSelectedDisabledContainerColor();
			long secondaryColor = ColorSchemeKt.fromToken(state, secondaryToken);
			// The selected-disabled container opacity is reused as the alpha for four of the
			// disabled colours built below.
			float alpha = CheckboxTokens.INSTANCE.getSelectedDisabledContainerOpacity();
			long shadowContainerColor$iv = compose.Color.copy(alpha, secondaryColor);
			long shadowIconColor$iv = compose.Color.copy(alpha, ColorSchemeKt.fromToken(state, secondaryToken));
			long j2 = ColorSchemeKt.fromToken(state, primaryToken);
			long borderWidthHover$iv = ColorSchemeKt.fromToken(state, CheckboxTokens.INSTANCE.getUnselectedOutlineColor());
			long shadowBorderColor$iv = compose.Color.copy(alpha, ColorSchemeKt.fromToken(state, secondaryToken));
			long shadowBorderWidth$iv = ColorSchemeKt.fromToken(state, CheckboxTokens.INSTANCE.getUnselectedDisabledOutlineColor());
			// Only this disabled colour uses the unselected-disabled container opacity, applied to
			// the unselected-disabled outline colour.
			long j3 = compose.Color.copy(CheckboxTokens.INSTANCE.getUnselectedDisabledContainerOpacity(), shadowBorderWidth$iv);
			long overlayContainerColor$iv = compose.Color.copy(alpha, ColorSchemeKt.fromToken(state, secondaryToken));
			// Transparent is passed in three slots, and the selected-container colour appears
			// twice: once as borderWidth$iv and once as j2.
			CheckboxColors sizeValues2 = compose.CheckboxColors.create(skipped$iv, j, borderWidth$iv, j, shadowContainerColor$iv, j, shadowIconColor$iv, j2, borderWidthHover$iv, shadowBorderColor$iv, j3, overlayContainerColor$iv, borderColor$iv);
			// The new instance is stored before returning, so this branch runs at most once per
			// scheme unless something clears the cache.
			state.setDefaultCheckboxColorsCached$material3(sizeValues2);
			return sizeValues2;
		}
		return sizeValues;
	}
}
