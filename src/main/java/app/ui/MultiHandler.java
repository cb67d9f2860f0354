/*
 * One-argument callback object whose kind, chosen by the constructor, decides how its two captured
 * objects are used. Most kinds treat the argument as an index: they unbox it, fetch that element
 * of the captured list, pass it to the captured function and return whatever that returns, as
 * item-content lambdas for indexed lists need. Kinds 10, 11 and 14 instead receive a wrapped
 * KeyEvent and return whether they consumed it, reusing the same two fields for a text-field
 * state, a focus manager, a selection manager or a pair of actions. Two kinds only throw.
 */
package app.ui;


import android.view.InputDevice;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.ble.connection.KeyEventsKt;
import app.functions.Function1;
import app.input.KeyEventWrapper;
import app.state.ConfigHolder;
import kotlin.jvm.functions.Function0;

public final class MultiHandler implements Function1 {
   public final int kind;
   /**
    * Holds a function for the indexed kinds, but a LegacyTextFieldState for kind 10, a
    * FocusManager for kind 11 or the down-key action for kind 14. Each cast in invoke assumes the
    * matching constructor argument.
    */
   public final Object $lambda;
   /**
    * Holds the list read by index, or a TextFieldSelectionManager for kind 10, a
    * LegacyTextFieldState for kind 11 or the up-key action for kind 14.
    */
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
            // An index outside the list makes get throw IndexOutOfBoundsException; on a
            // three-element list, index 2 reaches the last item and index 3 throws.
            int index = ((Number) arg).intValue();
            // Kinds 0 to 2 cast to ArrayList and the later kinds to List. A List that is not an
            // ArrayList therefore works for the later kinds but throws ClassCastException here.
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 1: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 2: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((ArrayList) this.$list).get(index));
         }
         case 3: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 4: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 5: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 6: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 7: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 8: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 9: {
            // Library code: compose-runtime's Latch.await cancellation handler (the continuation removed from
            // the Latch's private `awaiters` under its private `lock`; javap of runtime 1.10.0: read only through
            // the synthetic access$getLock$p / access$getAwaiters$p, which javac does not resolve); no caller in
            // the program constructs this kind.
            throw new IllegalStateException("MultiHandler kind 9 is not written");
         }
         case 10: {
            KeyEvent it = ((KeyEventWrapper) arg).getEvent();
            boolean handled;
            // Back key while selecting clears the held value
            if (((LegacyTextFieldState) this.$lambda).getHandleState() == HandleState.Selection && it.getKeyCode() == 4) {
               // In selection mode the back key is consumed only on its up event, which is where
               // the held value is cleared. The matching down event returns false and is left to
               // other handlers.
               handled = true;
               if (KeyEventsKt.isUpKey(it)) {
                  ConfigHolder.set((TextFieldSelectionManager) this.$list, null);
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 11: {
            KeyEvent it = ((KeyEventWrapper) arg).getEvent();
            FocusManager focusManager = (FocusManager) this.$lambda;
            InputDevice device = it.getDevice();
            // Starts false, so these events are left for other handlers: events from a null
            // device, from a device that lacks the required source, from a virtual device without
            // the accepted source, up events, and other key codes.
            boolean handled = false;
            // D-pad keys from a real (or directly sourced) device move focus; center shows the keyboard
            if (device != null && (device.supportsSource(513) && ((!device.isVirtual()
                    || it.getSource() == 33554433) && (KeyEventsKt.isDownKey(it) && it.getSource() != 257)))) {
               // Codes 19 to 22 are the D-pad arrows, and each moves focus in a fixed direction.
               // The result of moveFocus becomes the return value, so a move that fails leaves the
               // key unconsumed.
               if (it.getKeyCode() == 19) {
                  handled = compose.FocusManager.moveFocus(focusManager, 5);
               } else if (it.getKeyCode() == 20) {
                  handled = compose.FocusManager.moveFocus(focusManager, 6);
               } else if (it.getKeyCode() == 21) {
                  handled = compose.FocusManager.moveFocus(focusManager, 3);
               } else if (it.getKeyCode() == 22) {
                  handled = compose.FocusManager.moveFocus(focusManager, 4);
               } else if (it.getKeyCode() == 23) {
                  SoftwareKeyboardController keyboard = ((LegacyTextFieldState) this.$list).getKeyboardController();
                  if (keyboard != null) {
                     keyboard.show();
                  }
                  // The center key is consumed even when there is no keyboard controller to show.
                  handled = true;
               }
            }
            return handled;
         }
         case 12: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 13: {
            // Library code: compose-runtime's GlobalSnapshot.takeNestedMutableSnapshot block, `{ invalid ->
            // MutableSnapshot(sync { nextSnapshotId++ }, invalid, readObserver, writeObserver) }`:
            // SnapshotKt's `nextSnapshotId` is private (javap of runtime 1.10.0: read only through the synthetic
            // access$getNextSnapshotId$p, which javac does not resolve); no caller in the program constructs this kind.
            throw new IllegalStateException("MultiHandler kind 13 is not written");
         }
         case 14: {
            KeyEvent it = ((KeyEventWrapper) arg).getEvent();
            Boolean result;
            // Down events run the first action and up events run the second, and both are
            // consumed. Any other key action returns FALSE.
            if (KeyEventsKt.isDownKey(it)) {
               ((Function0) this.$lambda).invoke();
               result = Boolean.TRUE;
            } else if (KeyEventsKt.isUpKey(it)) {
               ((Function0) this.$list).invoke();
               result = Boolean.TRUE;
            } else {
               result = Boolean.FALSE;
            }
            return result;
         }
         case 15: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         case 16: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
         default: {
            int index = ((Number) arg).intValue();
            return ((kotlin.jvm.functions.Function1) this.$lambda).invoke(((List) this.$list).get(index));
         }
      }
   }
}
