package app.ui;

import app.firmware.FirmwareLocalState;
import app.functions.Action;
import app.functions.Function2;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import lazy.Unit;

/**
 * Forwards the same model, modifier and three actions to one of two FileListKt composables. Kind 0
 * shows the primary actions; any other value shows the secondary ones.
 */
public final class SectionRunner implements Function2 {
   public final int kind;
   public final FirmwareLocalState $model;
   public final Modifier $modifier;
   public final Action $onStart;
   public final Action $onEnd;
   public final Action $onRetry;

   public SectionRunner(FirmwareLocalState model, Modifier modifier, Action onStart, Action onEnd, Action onRetry, int flags, int kind) {
      this.kind = kind;
   		this.$model = model;
   		this.$modifier = modifier;
   		this.$onStart = onStart;
   		this.$onEnd = onEnd;
   		this.$onRetry = onRetry;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      switch (this.kind) {
         case 0: {
		      Composer $composer = (Composer) p0;
		      ((Integer) p1).intValue();
		      int changedFlags = ComposerUtils.changedFlags(1);
		      FileListKt.showPrimaryActions($model, $modifier, $onStart, $onEnd, $onRetry, $composer, changedFlags);
		      break;
         }
         default: {
		      Composer $composer = (Composer) p0;
		      ((Integer) p1).intValue();
		      int changedFlags = ComposerUtils.changedFlags(1);
		      FileListKt.showSecondaryActions($model, $modifier, $onStart, $onEnd, $onRetry, $composer, changedFlags);
		      break;
         }
      }
      return Unit.INSTANCE;
   }
}
