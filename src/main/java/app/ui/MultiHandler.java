package app.ui;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import app.action.ContinuationRegistry;
import app.ble.connection.KeyEventsKt;
import app.compose.ConfigApplier;
import app.compose.ImeAction;
import app.compose.SelectionState;
import app.event.EventInput;
import app.event.EventSubscription;
import app.event.IdGenerator;
import app.focus.FocusController;
import app.focus.FocusManager;
import app.functions.Action;
import app.functions.Function1;
import app.input.FocusModifier;
import app.input.KeyEventWrapper;
import app.ui8.LambdaSwitch;
import app.platform.SoftwareKeyboard;
import app.platform.SoftwareKeyboardController;
import app.state.ConfigHolder;
import app.transform.Transform;
import kotlinx.coroutines.CancellableContinuationImpl;
import lazy.Unit;

/**
 * Function1 whose behaviour is chosen by kind. $lambda and $list change type with kind, so each
 * case casts them as its caller supplied them.
 */
public final class MultiHandler implements Function1 {
   public final int kind;
   public final Object $lambda;
   public final Object $list;

   public MultiHandler(int kind, Object lambda, Object list) {
      this.kind = kind;
   		this.$lambda = lambda;
   		this.$list = list;
   }

   @Override
   public Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            // Index lookup: arg must be a Number within the list's range, or get throws
            // IndexOutOfBoundsException. Kinds 0 to 8, 12 and 15 upward follow the same pattern.
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 1: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 2: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 3: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 4: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 5: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 6: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 7: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 8: {
            int index = ((Number) arg).intValue();
            return ((PreviewContent) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 9: {
            // Cancellation handler. The continuation is removed under the registry lock so this
            // cannot interleave with other changes to the same list. Removing an absent
            // continuation leaves the list unchanged.
            Throwable cause = (Throwable) arg;
            ContinuationRegistry registry = (ContinuationRegistry) this.$lambda;
            Object lock = registry.lock;
            CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.$list;
            synchronized (lock) {
               ((ArrayList) registry.continuations).remove(continuation);
            }
            return Unit.INSTANCE;
         }
         case 10: {
            KeyEvent it = ((KeyEventWrapper) arg).event;
            boolean handled;
            // Back key while selecting clears the held value
            if (((SelectionState) this.$lambda).currentState() == ImeAction.Selection && it.getKeyCode() == 4) {
               // Only action 1 clears the value and consumes the key. Any other back-key action
               // returns false, so the event propagates.
               int action = FocusModifier.keyAction(it);
               handled = true;
               if (action == 1) {
                  ((ConfigHolder) this.$list).set(null);
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 11: {
            KeyEvent it = ((KeyEventWrapper) arg).event;
            FocusManager focusManager = (FocusManager) this.$lambda;
            InputDevice device = it.getDevice();
            boolean handled = false;
            // D-pad keys from a real (or directly sourced) device move focus; center hides the keyboard
            if (device != null && (device.supportsSource(513) && ((!device.isVirtual()
                    || it.getSource() == 33554433) && (FocusModifier.keyAction(it) == 2 && it.getSource() != 257)))) {
               // Key codes 19 to 22 are the KeyEvent d-pad up, down, left and right constants.
               // Each moves focus in a matching direction, and the result is whether focus
               // actually moved.
               if (ConfigApplier.isKeyCode(19, it)) {
                  handled = ((FocusController) focusManager).moveFocus(5, true);
               } else if (ConfigApplier.isKeyCode(20, it)) {
                  handled = ((FocusController) focusManager).moveFocus(6, true);
               } else if (ConfigApplier.isKeyCode(21, it)) {
                  handled = ((FocusController) focusManager).moveFocus(3, true);
               } else if (ConfigApplier.isKeyCode(22, it)) {
                  handled = ((FocusController) focusManager).moveFocus(4, true);
               } else if (ConfigApplier.isKeyCode(23, it)) {
                  SoftwareKeyboard keyboard = ((SelectionState) this.$list).keyboard;
                  if (keyboard != null) {
                     ((SoftwareKeyboardController) keyboard).hide();
                  }
                  // The center key is consumed even when no keyboard is attached.
                  handled = true;
               }
            }
            // Keys that fail the device filter, or are none of these five, return false.
            return handled;
         }
         case 12: {
            int index = ((Number) arg).intValue();
            return ((Transform) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 13: {
            EventInput input = (EventInput) arg;
            long id;
            // Hands out a unique id per subscription
            synchronized (IdGenerator.lock) {
               // The read and increment happen under one lock, so two subscriptions never get the
               // same id. With nextId at 5, this call gets 5 and leaves 6.
               id = IdGenerator.nextId;
               IdGenerator.nextId = 1 + id;
            }
            return new EventSubscription(id, input, (Function1) this.$lambda, (Function1) this.$list);
         }
         case 14: {
            KeyEvent it = ((KeyEventWrapper) arg).event;
            Boolean result;
            // A down key runs the first action and an up key the second. Any other event returns
            // false so other handlers can see it.
            if (KeyEventsKt.isDownKey(it)) {
               ((Action) this.$lambda).invoke();
               result = Boolean.TRUE;
            } else if (KeyEventsKt.isUpKey(it)) {
               ((Action) this.$list).invoke();
               result = Boolean.TRUE;
            } else {
               result = Boolean.FALSE;
            }
            return result;
         }
         case 15: {
            int index = ((Number) arg).intValue();
            return ((LambdaSwitch) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 16: {
            int index = ((Number) arg).intValue();
            return ((LambdaSwitch) this.$lambda).invoke(((List) this.$list).get(index));
         }
         default: {
            int index = ((Number) arg).intValue();
            return ((LambdaSwitch) this.$lambda).invoke(((List) this.$list).get(index));
         }
      }
   }
}
