package app.ble.connection;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonColors;

// Library code: material3's IconButtonDefaults as the build kept it (its default icon-button
// colours cached on the ColorScheme, and the small icon button's container size).
public final class Dimens {
	public static final int NONE;

	static {
		NONE = 0;
		// Reads these token constants once when this class loads.
		float firstValue = compose.XSmallIconButtonTokens.getContainerHeight();
		float floatValue = compose.SmallIconButtonTokens.getContainerHeight();
		float secondValue = compose.MediumIconButtonTokens.getContainerHeight();
		float thirdValue = compose.LargeIconButtonTokens.getContainerHeight();
		float fourthValue = compose.XLargeIconButtonTokens.getContainerHeight();
	}

	public static IconButtonColors createCache(final ColorScheme state, final long clickedColor) {
		IconButtonColors e = state.getDefaultIconButtonColorsCached$material3();
		if (e == null) {
			long transparent = compose.Color.Transparent;
			e = compose.IconButtonColors.create(transparent, clickedColor, transparent, compose.Color.copy(androidx.compose.material3.tokens.StandardIconButtonTokens.INSTANCE.getDisabledOpacity(), clickedColor));
			state.setDefaultIconButtonColorsCached$material3(e);
		}
		return e;
	}

	public static long defaultSpacing() {
		float spacing = compose.SmallIconButtonTokens.getDefaultLeadingSpace();
		return compose.DpKt.DpSize(compose.SmallIconButtonTokens.getIconSize() + (spacing + spacing), compose.SmallIconButtonTokens.getContainerHeight());
	}
}
