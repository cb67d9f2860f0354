/*
 * Zero-argument callback that pairs a caller-supplied action with a write to, or a check of, one
 * shared MutableState; the kind chosen at construction decides which pairing runs. Most kinds
 * first set the state to false and then run the action, so the state already reads false when the
 * action's own effects start. Kinds 9 and 10 run the action first and then store Completed. Kinds
 * 7 and 8 run the action only when the state's current value is not the placeholder or idle value.
 * Every path returns Unit.
 */
package app.ui;

import app.activation.LoadState;
import app.activation.Idle;
import app.collect.Completed;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class DismissCallback implements Function0 {
   /**
    * Selects the branch. A given instance always runs the same branch, and any value above 13
    * behaves like kinds 11 to 13.
    */
   public final int kind;
   public final Function0 $callback;
   public final MutableState $expanded$delegate;

   public DismissCallback(Function0 callback, MutableState expanded, int kind) {
      this.kind = kind;
      this.$callback = callback;
      this.$expanded$delegate = expanded;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0: {
            this.$expanded$delegate.setValue(Boolean.FALSE);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 1: {
            this.$expanded$delegate.setValue(Boolean.FALSE);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 2: {
            // Kinds 2 to 6 clear the flag through ActionIcons.setBooleanValue instead of calling
            // setValue directly, but keep the same clear-then-run order as kinds 0 and 1.
            ActionIcons.setBooleanValue(this.$expanded$delegate, false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 3: {
            ActionIcons.setBooleanValue(this.$expanded$delegate, false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 4: {
            ActionIcons.setBooleanValue(this.$expanded$delegate, false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 5: {
            ActionIcons.setBooleanValue(this.$expanded$delegate, false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 6: {
            ActionIcons.setBooleanValue(this.$expanded$delegate, false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 7: {
            // Guards the action: while the state still holds the DefaultPlaceholder result nothing
            // runs, so a tap before any real result exists is ignored.
            if (!((ActivationResult)this.$expanded$delegate.getValue() instanceof DefaultPlaceholder)) {
               this.$callback.invoke();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            if (!((LoadState)this.$expanded$delegate.getValue() instanceof Idle)) {
               this.$callback.invoke();
            }

            return Unit.INSTANCE;
         }
         case 9: {
            this.$callback.invoke();
            this.$expanded$delegate.setValue(Completed.INSTANCE);
            return Unit.INSTANCE;
         }
         case 10: {
            this.$callback.invoke();
            MutableState state = this.$expanded$delegate;
            Completed completed = Completed.INSTANCE;
            state.setValue(completed);
            return Unit.INSTANCE;
         }
         case 11: {
            this.$expanded$delegate.setValue(false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 12: {
            this.$expanded$delegate.setValue(false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         case 13: {
            this.$expanded$delegate.setValue(false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
         default: {
            this.$expanded$delegate.setValue(false);
            this.$callback.invoke();
            return Unit.INSTANCE;
         }
      }
   }
}
