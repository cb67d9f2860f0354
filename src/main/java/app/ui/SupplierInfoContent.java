/*
 * Renders one firmware catalog group as a full-width list item. Kind 0 builds the ListItem and
 * creates four more instances of this class with kinds 1 to 4, each wrapped as a remembered
 * composable lambda, so every slot reads the same group object. The slot kinds show the label, the
 * provider, the firmware count and, when one is present, an activation-points badge. Each body
 * skips its work when the composer allows it.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import app.firmware.FirmwareCatalogGroupState;
import app.functions.Function2;
import app.i18n.StringResources;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SupplierInfoContent implements Function2 {
   public final int kind;
   /**
    * Shared by the outer item and all of its slot lambdas, because kind 0 passes this same
    * reference to each slot it creates.
    */
   public final FirmwareCatalogGroupState $info;

   public SupplierInfoContent(FirmwareCatalogGroupState info, int kind) {
      this.kind = kind;
      this.$info = info;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
		  switch (this.kind) {
			  case 0: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
					  Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
					  FirmwareCatalogGroupState info = this.$info;
					  // Each slot lambda has its own fixed key. Keys must stay stable and distinct
					  // so the composer matches each slot across recompositions.
					  // material3 ListItem: headline (kind 1), overline (kind 2), supporting text (kind 3) and
					  // trailing content (kind 4); leading content, colors and elevations take their
					  // defaults.
					  compose.ListItemKt.ListItem(ComposableLambdaKt.rememberComposableLambda(-1374211886, true, new SupplierInfoContent(info, 1), $composer, 54), modifier,
							  ComposableLambdaKt.rememberComposableLambda(383415252, true, new SupplierInfoContent(info, 2), $composer, 54),
							  ComposableLambdaKt.rememberComposableLambda(-885254827, true, new SupplierInfoContent(info, 3), $composer, 54),
							  null, ComposableLambdaKt.rememberComposableLambda(872372311, true, new SupplierInfoContent(info, 4), $composer, 54),
							  null, 0.0F, 0.0F, $composer, 200118, 464);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  case 1: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
					  compose.TextKt.Text(this.$info.getLabel(), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 1572864, 24960, 241598);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  case 2: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
					  // The replace group wraps the string lookup, so the conditional call to
					  // StringResources.getString has its own group and the slot table stays
					  // aligned whether or not the fallback is read.
					  $composer.startReplaceGroup(-905128145);
					  String provider = this.$info.getProvider();
					  // Falls back to a placeholder label when no provider is known
					  String providerLabel = (provider == null || StringsKt.isBlank(provider)) ? StringResources.getString("未知提供商", new Object[0], $composer) : provider;
					  $composer.endReplaceGroup();
					  // The recovered colour names (contentColor, textColor, surfaceColor) are mapped
					  // to primary, onSurfaceVariant and primaryContainer (GUESS).
					  compose.TextKt.Text(providerLabel, null, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme($composer, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  case 3: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
					  // The size of the group's firmware list fills the %s of the format, so a
					  // group with 3 firmwares passes 3 as the single argument.
					  compose.TextKt.Text(StringResources.getString("%s 个固件", new Object[]{this.$info.getFirmwares().size()}, $composer), null,
							  compose.ColorScheme.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme($composer, 6)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
							  0, 0, 262138);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  default: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
					  Number activationPoints = this.$info.getActivationPoints();
					  // Two sibling groups with different keys keep the badge and its absence
					  // apart in the slot table. Switching between null and a value then replaces
					  // the badge instead of misaligning state.
					  if (activationPoints == null) {
						  $composer.startReplaceGroup(-3530520);
						  $composer.endReplaceGroup();
					  } else {
						  $composer.startReplaceGroup(-3530519);
						  // The point count is unboxed to an int and handed to a LabelTextContent
						  // lambda of kind 1, which becomes the content of a pill-shaped surface
						  // with 50 percent corner rounding in the primary container color.
						  int points = activationPoints.intValue();
						  long containerColor = compose.ColorScheme.getPrimaryContainer(MaterialTheme.INSTANCE.getColorScheme($composer, 6));
						  compose.SurfaceKt.Surface(null, RoundedCornerShapeKt.RoundedCornerShape(50), containerColor, 0L, 0.0F, 0.0F, null,
								  ComposableLambdaKt.rememberComposableLambda(289955516, true, new LabelTextContent(points, 1), $composer, 54), $composer, 12582912, 121);
						  $composer.endReplaceGroup();
					  }
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
		  }
   }
}
