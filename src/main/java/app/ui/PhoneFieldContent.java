/*
 * Composable lambda bodies for a phone-number entry area that share one MutableState of String and
 * an enabled flag. Kind 0 lays out a column holding a hint line and an outlined text field; the
 * field reads the state and writes edits back through a remembered StateUpdater. Any other kind
 * draws a tooltip icon button whose remembered action is built from the same state. Both bodies
 * skip their work when the composer allows it.
 */
package app.ui;

import androidx.compose.material3.ColorSchemeKt;
import compose.OutlinedTextFieldKt;
import compose.TextKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.text.KeyboardOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.i18n.StringResources;
import androidx.compose.material.icons.filled.CalendarMonthKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui7.ComposeComponentsKt;
import kotlin.Unit;

public final class PhoneFieldContent implements Function2 {
   public final int kind;
   public final boolean $enabled;
   /**
    * Must hold a String: kind 0 casts the value and calls length on it, so a null value fails.
    */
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
					  // When the low two bits of the changed mask equal 2, shouldExecute may
					  // return false. In that case the body jumps to the group end instead of
					  // emitting the column again.
					  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
						  MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(12),
								  Alignment.Companion.getStart(), $composer, 6);
						  int keyHash = Long.hashCode($composer.getCompoundKeyHash());
						  CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
						  Modifier.Companion companion = Modifier.Companion;
						  Modifier materialized = ComposedModifierKt.materializeModifier($composer, companion);
						  Function0 factory = ComposeUiNode.Companion.getConstructor();
						  // Emits the column's layout node by hand. A new node is created on first
						  // insertion and reused afterwards; then the measure policy, composition
						  // locals, key hash and modifier are written to it before the children
						  // are added, and endNode closes it.
						  $composer.startReusableNode();
						  if ($composer.getInserting()) {
							  $composer.createNode(factory);
						  } else {
							  $composer.useNode();
						  }
						  compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
						  compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
						  compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, Integer.valueOf(keyHash));
						  compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $composer);
						  compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
						  String hint = StringResources.getString("输入11位手机号码", new Object[0], $composer);
						  CompositionLocal themeLocal = compose.ColorScheme.getLocalColorScheme();
						  TextStyle textStyle = ((Typography) $composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
						  TextKt.Text(hint, null, compose.ColorScheme.getOnSurfaceVariant((ColorScheme) $composer.consume(themeLocal)), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
								  $composer, 0, 0, 131066);
						  MutableState phoneMutableState = this.$phone;
						  String value = (String) phoneMutableState.getValue();
						  // The field shows an error only for a non-empty number while $enabled is
						  // false. For example, "123" with $enabled false sets isError, while an
						  // empty value never does.
						  boolean isError = ((String) phoneMutableState.getValue()).length() > 0 && !this.$enabled;
						  KeyboardOptions keyboardOptions = compose.KeyboardOptions.create(3, 0, 123);
						  Modifier fieldModifier = SizeKt.fillMaxWidth(companion, 1.0F);
						  // The update lambda is created on the first pass and stored in the slot
						  // table. Later passes reuse it without comparing the state, so it keeps
						  // writing to the state captured on that first pass.
						  Object onValueChange = $composer.rememberedValue();
						  if (onValueChange == Composer.Companion.getEmpty()) {
							  onValueChange = new StateUpdater(phoneMutableState, 0);
							  $composer.updateRememberedValue(onValueChange);
						  }
						  OutlinedTextFieldKt.OutlinedTextField(value, (Function1) onValueChange, fieldModifier, false, false, null, BleScreens.phoneLabel, null, null, null, isError, null, keyboardOptions,
								  null, true, 0, 0, null, null, $composer, 1573296, 12779520, 8216504);
						  $composer.endNode();
					  } else {
						  $composer.skipToGroupEnd();
					  }

					  return Unit.INSTANCE;
				  }
			  default:
				  {
					  Composer $composer = (Composer) p0;
					  int $dirty = ((Integer) p1).intValue();
					  if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
						  ImageVector icon = CalendarMonthKt.getCalendarMonth(Icons.Filled.INSTANCE);
						  String label = StringResources.getString("选择日期", new Object[0], $composer);
						  Object onClick = $composer.rememberedValue();
						  if (onClick == Composer.Companion.getEmpty()) {
							  // As in kind 0, the action is built once and remembered. The enabled
							  // flag is passed to the button on every pass, so a change to it
							  // takes effect without rebuilding the action.
							  onClick = new StateResetAction2(this.$phone, 19);
							  $composer.updateRememberedValue(onClick);
						  }

						  ComposeComponentsKt.TooltipIconButton(icon, label, (Function0) onClick, null, this.$enabled, 0L, null, 0, null, null, null, $composer, 1573248, 0, 4008);
					  } else {
						  $composer.skipToGroupEnd();
					  }

					  return Unit.INSTANCE;
				  }
		  }
   }
}
