/*
 * Lets a firmware card be passed around as a composable lambda that needs only a Composer and
 * flags, replaying the captured arguments on every call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.firmware.FirmwareLocalState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the same model, modifier and three actions to one of two FileListKt composables. Kind 0
 * shows FirmwareActionCard; any other value shows FirmwareStateCard.
 */
public final class SectionRunner implements Function2<Composer, Integer, Unit> {
   public final int kind;
   public final FirmwareLocalState $model;
   public final Modifier $modifier;
   public final Function0 $onStart;
   public final Function0 $onEnd;
   public final Function0 $onRetry;

   /**
    * The flags argument is not stored; only kind, the last parameter, chooses the card.
    */
   public SectionRunner(FirmwareLocalState model, Modifier modifier, Function0 onStart, Function0 onEnd, Function0 onRetry, int flags, int kind) {
      this.kind = kind;
   		this.$model = model;
   		this.$modifier = modifier;
   		this.$onStart = onStart;
   		this.$onEnd = onEnd;
   		this.$onRetry = onRetry;
   }

   @Override
   public Unit invoke(Composer p0, Integer p1) {
      switch (this.kind) {
         case 0: {
		      Composer $composer = p0;
		      p1.intValue();
		      // Both branches unbox and drop the incoming mask and pass updateChangedFlags(1)
		      // instead, so the card receives the same changed value on every call.
		      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		      // Both cards receive the three actions in the same order; swapping them here would
		      // rewire start, end and retry.
		      FileListKt.FirmwareActionCard($model, $modifier, $onStart, $onEnd, $onRetry, $composer, changedFlags);
		      break;
         }
         default: {
		      Composer $composer = p0;
		      p1.intValue();
		      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
		      FileListKt.FirmwareStateCard($model, $modifier, $onStart, $onEnd, $onRetry, $composer, changedFlags);
		      break;
         }
      }
      return Unit.INSTANCE;
   }
}
