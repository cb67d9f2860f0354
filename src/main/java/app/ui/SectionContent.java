/*
 * Packs the arguments of one of five screen sections into a single composable lambda object, so a
 * caller can pass it where a function taking a Composer and flags is expected. Each constructor
 * stores its arguments into the same seven untyped fields in its own order and fixes the kind. The
 * invoke method switches on that kind, casts the fields back and calls the matching composable.
 * Kinds 0 to 2 forward the fields directly, while kinds 3 and 4 first collect a flow as state and
 * remember a callback before drawing.
 */
package app.ui;

import app.clock.ClockDeviceModel;
import app.clock.EpdViewModel;
import app.ui9.DeviceScreenPhaseState;
import app.editor.EditorComponents;
import app.editor.ImageElement;
import app.firmware.FirmwareCatalogItemState;
import app.firmware.FirmwareLocalState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.ota.BaseOtaSetupState;
import app.print.PrintViewModel;
import app.print.UploadViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import app.ble.ui.ScreenComponentsKt;
import app.settings.ui.ConfigResetLambda;
import app.settings.ui.SettingsScreens;
import kotlin.Function;
import kotlin.Unit;
import ui.clock.ClockScreens;
import ui.clock.StateSetterAction;

public final class SectionContent implements Function2<Composer, Integer, Unit> {
   public final int kind;
   /**
    * What each field means depends on the kind. For example, content holds a select callback in
    * kind 0, a phase state in kind 3 and a section lambda in kind 4. The invoke method must read
    * each field back with the cast its constructor implies.
    */
   public final Object target;
   public final Object state;
   public final Object data;
   public final Object callback;
   public final Object content;
   /**
    * Typed only as kotlin.Function so it can hold the Function0 of kinds 0, 1, 3 and 4 as well as
    * the Function1 of kind 2.
    */
   public final Function onDone;
   public final Object onCancel;

   public SectionContent(FirmwareCatalogItemState item, FirmwareLocalState local, ImageBitmap bitmap, Modifier modifier, Function1 onSelect, Function0 done, Function0 cancel, int flags) {
      this.kind = 0;
	   	this.target = item;
	   	this.state = local;
	   	this.data = bitmap;
	   	this.callback = modifier;
	   	this.content = onSelect;
	   	this.onDone = done;
	   	this.onCancel = cancel;
   }

   public SectionContent(EpdViewModel viewModel, ClockDeviceModel device, BaseOtaSetupState ota, Function0 done, Function0 cancel, Function4 section, DeviceScreenPhaseState phase) {
      this.kind = 3;
   		this.target = viewModel;
   		this.state = device;
   		this.data = ota;
   		this.onDone = done;
   		this.onCancel = cancel;
   		this.callback = section;
   		this.content = phase;
   }

   public SectionContent(UploadViewModel viewModel, PrintViewModel print, BaseOtaSetupState ota, DeviceScreenPhaseState phase, Function0 done, Function0 cancel, Function4 section) {
      this.kind = 4;
   		this.target = viewModel;
   		this.state = print;
   		this.data = ota;
   		this.callback = phase;
   		this.onDone = done;
   		this.onCancel = cancel;
   		this.content = section;
   }

   /**
    * The extra and note arguments go into content and onCancel, and kind 1 reads them back from
    * those fields.
    */
   public SectionContent(String title, String subtitle, String detail, String extra, String note, Function0 done, Modifier modifier, int flags) {
      this.kind = 1;
   		this.target = title;
   		this.state = subtitle;
   		this.data = detail;
   		this.content = extra;
   		this.onCancel = note;
   		this.onDone = done;
   		this.callback = modifier;
   }

   public SectionContent(ImageElement element, Function1 first, Function1 second, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, int flags) {
      this.kind = 2;
   		this.target = element;
   		this.content = first;
   		this.state = second;
   		this.data = third;
   		this.callback = fourth;
   		this.onDone = fifth;
   		this.onCancel = sixth;
   }

   @Override
   public Unit invoke(Composer p0, Integer p1) {
      switch (this.kind) {
	      case 0: {
		      Composer $composer = (Composer) p0;
		      ((Integer) p1).intValue();
		      // Kinds 0 to 2 discard the incoming mask, run no skip check of their own, and always
		      // pass updateChangedFlags(1) to the callee.
		      FileListKt.FirmwareCatalogItemCard((FirmwareCatalogItemState) target, (FirmwareLocalState) state, (ImageBitmap) data, (Modifier) callback, (Function1) content, (Function0) onDone, (Function0) onCancel, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
		      return Unit.INSTANCE;
	      }
	      case 1: {
		      Composer $composer = (Composer) p0;
		      ((Integer) p1).intValue();
		      ScreenComponentsKt.InfoCard((String) target, (String) state, (String) data, (String) content, (String) onCancel, (Function0) onDone, (Modifier) callback, $composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
		      return Unit.INSTANCE;
	      }
	      case 2: {
		      Composer $composer = (Composer) p0;
		      ((Integer) p1).intValue();
		      EditorComponents.AdjustmentSliders((ImageElement) target, (Function1) content, (Function1) state, (Function1) data, (Function1) callback, (Function1) onDone, (Function1) onCancel, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
		      return Unit.INSTANCE;
	      }
	      case 3: {
		      Composer $composer = (Composer) p0;
		      int $dirty = ((Integer) p1).intValue();
		      if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
			      EpdViewModel viewModel = (EpdViewModel) target;
			      DeviceScreenPhaseState phase = (DeviceScreenPhaseState) content;
			      // Collecting the stop flow as state makes this section recompose whenever the
			      // flow emits, and the latest value is passed on as the stopped flag.
			      State stopState = compose.SnapshotStateKt.collectAsState(viewModel.getStopFlow(), $composer);
			      String activeMac = phase.getActiveMac();
			      String firmware = phase.getFirmware();
			      boolean stopped = (Boolean) stopState.getValue();
			      // The stop callback is rebuilt only when the view model instance changes or
			      // nothing is stored yet. It therefore targets the current model without
			      // allocating a new callback on every pass.
			      boolean changed = $composer.changed(viewModel);
			      Object onStop = $composer.rememberedValue();
			      if (changed || onStop == Composer.Companion.getEmpty()) {
				      onStop = new StateSetterAction(viewModel, 2);
				      $composer.updateRememberedValue(onStop);
			      }

			      // Fields are read in kind 3's own layout, where callback is the section lambda
			      // and content is the phase; kind 4 uses the reverse.
			      ClockScreens.TimeSettingsSection(viewModel, (ClockDeviceModel) state, (BaseOtaSetupState) data, (Function0) onDone, (Function0) onCancel, (Function4) callback, activeMac, firmware, stopped, (Function1) onStop, $composer, 0, 0);
		      } else {
			      $composer.skipToGroupEnd();
		      }

		      return Unit.INSTANCE;
	      }
	      default: {
		      Composer $composer = (Composer) p0;
		      int $dirty = ((Integer) p1).intValue();
		      if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
			      UploadViewModel viewModel = (UploadViewModel) target;
			      DeviceScreenPhaseState phase = (DeviceScreenPhaseState) callback;
			      // Follows the same pattern as kind 3 but is driven by the connection flow.
			      // Screen size, address and firmware are read from the phase on every pass.
			      State connectedState = compose.SnapshotStateKt.collectAsState(viewModel.getConnected(), $composer);
			      String screenSize = phase.getScreenSize();
			      String activeMac = phase.getActiveMac();
			      String firmware = phase.getFirmware();
			      boolean connected = (Boolean) connectedState.getValue();
			      boolean changed = $composer.changed(viewModel);
			      Object onReset = $composer.rememberedValue();
			      // As in kind 3, the reset callback is keyed on the view model, so a new model
			      // gets a new callback.
			      if (changed || onReset == Composer.Companion.getEmpty()) {
				      onReset = new ConfigResetLambda(viewModel, 2);
				      $composer.updateRememberedValue(onReset);
			      }

			      SettingsScreens.SettingsDetails(viewModel, (PrintViewModel) state, (BaseOtaSetupState) data, screenSize, (Function0) onDone, (Function0) onCancel, (Function4) content, activeMac, firmware, connected, (Function1) onReset, $composer, 0, 0);
		      } else {
			      $composer.skipToGroupEnd();
		      }

		      return Unit.INSTANCE;
	      }
      }
   }
}
