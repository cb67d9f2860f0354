package app.ui;

import app.ble.connection.ContentColorLocals;
import app.ble.connection.ScaffoldKt;
import app.ble.connection.SurfaceKt;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import app.composable.ComposableLambdaFactory;
import app.firmware.FirmwareCatalogGroupState;
import app.functions.Function2;
import app.i18n.StringResources;
import app.layout.SizeModifiers;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.runtime.Composer;
import app.shape.Shapes;
import app.strings.StringUtils;
import app.text.AppTheme;
import lazy.Unit;

/**
 * Renders one firmware catalog group. Kind 0 builds a Scaffold whose slots are this same class
 * with kinds 1 to 4, all sharing $info.
 */
public final class SupplierInfoContent implements Function2 {
   public final int kind;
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
				  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
					  Modifier modifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
					  FirmwareCatalogGroupState info = this.$info;
					  // Each slot lambda has its own fixed key. Keys must stay stable and distinct
					  // so the composer matches each slot across recompositions.
					  ScaffoldKt.Scaffold(ComposableLambdaFactory.composableLambda(-1374211886, new SupplierInfoContent(info, 1), $composer), modifier,
							  ComposableLambdaFactory.composableLambda(383415252, new SupplierInfoContent(info, 2), $composer),
							  ComposableLambdaFactory.composableLambda(-885254827, new SupplierInfoContent(info, 3), $composer),
							  null, ComposableLambdaFactory.composableLambda(872372311, new SupplierInfoContent(info, 4), $composer),
							  null, 0.0F, 0.0F, $composer, 200118, 464);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  case 1: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
					  TextKt.Text(this.$info.label, null, 0L, 0L, null, AppTheme.secondaryText, null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 1572864, 24960, 241598);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  case 2: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
					  // The conditional string lookup sits in its own group, so the blank and
					  // non-blank paths keep the slot table consistent.
					  $composer.startReplaceableGroup(-905128145);
					  String provider = this.$info.provider;
					  // Falls back to a placeholder label when no provider is known
					  String providerLabel = StringUtils.isBlank(provider) ? StringResources.getString("未知提供商", new Object[0], $composer) : provider;
					  $composer.endGroup(false);
					  TextKt.Text(providerLabel, null, ((ThemeValues) $composer.consume(ContentColorLocals.KEY)).colorScheme.contentColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  case 3: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
					  // The firmware count fills the %s, so an empty list shows 0.
					  TextKt.Text(StringResources.getString("%s 个固件", new Object[]{this.$info.firmwares.size()}, $composer), null,
							  ((ThemeValues) $composer.consume(ContentColorLocals.KEY)).colorScheme.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
							  0, 0, 262138);
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
			  default: {
				  Composer $composer = (Composer) p0;
				  int $dirty = ((Integer) p1).intValue();
				  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
					  Number activationPoints = this.$info.activationPoints;
					  // The two branches use different group keys, so switching between null and a
					  // value never reuses the other branch's slots. A null value draws nothing.
					  if (activationPoints == null) {
						  $composer.startReplaceableGroup(-3530520);
						  $composer.endGroup(false);
					  } else {
						  $composer.startReplaceableGroup(-3530519);
						  // intValue truncates a fractional Number, so 2.7 becomes 2.
						  int points = activationPoints.intValue();
						  long containerColor = ((ThemeValues) $composer.consume(ContentColorLocals.KEY)).colorScheme.surfaceColor;
						  SurfaceKt.Surface(null, Shapes.rounded(50), containerColor, 0L, 0.0F, 0.0F, null,
								  ComposableLambdaFactory.composableLambda(289955516, new NumberBadgeContent(points, 1), $composer), $composer, 12582912, 121);
						  $composer.endGroup(false);
					  }
				  } else {
					  $composer.skipToGroupEnd();
				  }

				  return Unit.INSTANCE;
			  }
		  }
   }
}
