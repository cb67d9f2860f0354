package app.ui;

import app.ble.connection.ContentColorLocals;
import app.ble.connection.TextFieldKt;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import app.compose.TextKeyboardOptions;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.i18n.StringResources;
import app.icons.MainIcons;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.MeasurePolicy;
import app.layout.SizeModifiers;
import app.modifier.Alignment;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.node.NodeFactory;
import app.node.NodeSetters;
import app.project.TextStyle;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocal;
import app.runtime.CompositionLocalMap;
import app.runtime.MutableState;
import app.vector.VectorImage;
import app.ui7.ComposeComponentsKt;
import lazy.Unit;

/**
 * Composable body chosen by kind. Kind 0 draws the hint text and phone text field in a column. Any
 * other value draws the date action chip. Both branches read the same $phone state.
 */
public final class PhoneFieldContent implements Function2 {
   public final int kind;
   public final boolean $enabled;
   public final MutableState $phone;

   public PhoneFieldContent(boolean enabled, MutableState phone, int kind) {
      this.kind = kind;
      this.$enabled = enabled;
      this.$phone = phone;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
		  switch (this.kind) {
			  case 0:
				  {
					  Composer $composer = (Composer) p0;
					  int $dirty = ((Integer) p1).intValue();
					  // The body runs only when the composer says this group cannot be skipped.
					  // Otherwise skipToGroupEnd keeps the previous output in place.
					  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
						  MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(12),
								  Alignment.Start, $composer, 6);
						  int keyHash = Long.hashCode($composer.compositeKeyHash);
						  CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
						  ModifierCompanion companion = ModifierCompanion.INSTANCE;
						  Modifier materialized = ModifierFactory.materialize($composer, companion);
						  NodeFactory factory = NodeSetters.Constructor;
						  // Node setup must keep this order. Start the reusable node, then create
						  // it on first insertion or reuse it. Then apply the measure policy,
						  // locals, key hash, init and modifier, all before any child is emitted.
						  $composer.startReusableNode();
						  if ($composer.inserting) {
							  $composer.createNode(factory);
						  } else {
							  $composer.useNode();
						  }
						  ComposerUtils.set(NodeSetters.SetMeasurePolicy, $composer, measurePolicy);
						  ComposerUtils.set(NodeSetters.SetResolvedCompositionLocals, $composer, localMap);
						  ComposerUtils.set(NodeSetters.SetCompositeKeyHash, $composer, Integer.valueOf(keyHash));
						  ComposerUtils.init(NodeSetters.InitNode, $composer);
						  ComposerUtils.set(NodeSetters.SetModifier, $composer, materialized);
						  String hint = StringResources.getString("输入11位手机号码", new Object[0], $composer);
						  CompositionLocal themeLocal = ContentColorLocals.KEY;
						  TextStyle textStyle = ((ThemeValues) $composer.consume(themeLocal)).typography.textStyle;
						  TextKt.Text(hint, null, ((ThemeValues) $composer.consume(themeLocal)).colorScheme.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
								  $composer, 0, 0, 131066);
						  MutableState phoneMutableState = this.$phone;
						  String value = (String) phoneMutableState.getValue();
						  // The error shows only when something has been typed and the field is
						  // not enabled. An empty value never shows an error.
						  boolean isError = ((String) phoneMutableState.getValue()).length() > 0 && !this.$enabled;
						  TextKeyboardOptions keyboardOptions = new TextKeyboardOptions(3, 0, 123);
						  Modifier fieldModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
						  // The updater is created only while the slot is empty and is reused
						  // after that. There is no changed() check, so it stays bound to the
						  // state it captured first.
						  Object onValueChange = $composer.rememberedValue();
						  if (onValueChange == ComposerEmpty.INSTANCE) {
							  onValueChange = new StateUpdater(phoneMutableState, 0);
							  $composer.updateRememberedValue(onValueChange);
						  }
						  TextFieldKt.TextField(value, (Function1) onValueChange, fieldModifier, false, false, null, BleScreens.phoneLabel, null, null, null, isError, null, keyboardOptions,
								  null, true, 0, 0, null, null, $composer, 1573296, 12779520, 8216504);
						  // Closes the node opened by startReusableNode and must stay paired with
						  // it.
						  $composer.endGroup(true);
					  } else {
						  $composer.skipToGroupEnd();
					  }

					  return Unit.INSTANCE;
				  }
			  default:
				  {
					  Composer $composer = (Composer) p0;
					  int $dirty = ((Integer) p1).intValue();
					  if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
						  VectorImage icon = MainIcons.calendar();
						  String label = StringResources.getString("选择日期", new Object[0], $composer);
						  Object onClick = $composer.rememberedValue();
						  if (onClick == ComposerEmpty.INSTANCE) {
							  // Same remember pattern: the action is built once and keeps the
							  // first $phone it captured.
							  onClick = new StateResetAction2(this.$phone, 19);
							  $composer.updateRememberedValue(onClick);
						  }

						  ComposeComponentsKt.ActionChip(icon, label, (Action) onClick, null, this.$enabled, 0L, null, 0, null, null, null, $composer, 1573248, 0, 4008);
					  } else {
						  $composer.skipToGroupEnd();
					  }

					  return Unit.INSTANCE;
				  }
		  }
   }
}
