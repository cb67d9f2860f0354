/*
 * Turns a label and two callbacks into a two-argument composable lambda. The invoke method casts
 * the first argument to a Composer, unboxes and drops the second, and draws one of two screens
 * depending on the kind that the chosen constructor fixes.
 */
package app.ui;

import app.ui9.AboutScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.Function2;
import androidx.compose.runtime.Composer;
import e1.t_2;
import lazy.Unit;

public final class ActionContent implements Function2 {
   /**
    * Picks the screen to draw. The constructor that takes the select handler before the click
    * handler sets 0, which draws the mobile input field; any other value draws the language
    * setting.
    */
   public final int kind;
   public final String $label;
   public final Function0 $onClick;
   public final Function1 $onSelect;

   public ActionContent(String label, Function0 onClick, Function1 onSelect, int flags) {
      this.kind = 1;
      this.$label = label;
      this.$onClick = onClick;
      this.$onSelect = onSelect;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
		  int kind = this.kind;
		  Composer $composer = (Composer) p0;
		  ((Integer) p1).intValue();
		  switch (kind) {
			  case 0: {
				  BleScreens.MobileInputField(this.$label, this.$onClick, this.$onSelect, $composer, t_2.x(385));
				  break;
			  }
			  default: {
				  AboutScreenKt.languageSetting(this.$label, this.$onClick, this.$onSelect, $composer, t_2.x(1));
				  break;
			  }
		  }

		  return Unit.INSTANCE;
   }

   public ActionContent(String label, Function1 onSelect, Function0 onClick, int flags) {
      this.kind = 0;
      this.$label = label;
      this.$onSelect = onSelect;
      this.$onClick = onClick;
   }
}
