/*
 * Renders one of eight composable screens or widgets from a single Function2, which Compose calls
 * as invoke(Composer, changed). The constructor picks the variant and stores its inputs in four
 * untyped slots plus one boolean. invoke then casts those slots back to the types that variant
 * expects. The largest variant builds a full-screen firmware-upgrade risk warning: a scrolling
 * list of risks, an acknowledgement checkbox bound to a MutableState, and cancel and continue
 * buttons, where continue is clickable only while the flag is set and shows a countdown. The other
 * variants wrap a bottom-bar crossfade, an upload button, a dragged editor row, plain and filled
 * icon buttons, a menu icon slot and a text field container. Every variant except 5 and the
 * default first asks the composer whether it may skip, and each node opened with startReusableNode
 * is closed by a matching endNode in reverse order.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material.icons.outlined.SdCardKt;
import androidx.compose.material.icons.outlined.WarningAmberKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.window.DialogWindowProvider;
import app.action.RetryClickAction;
import app.activation.ActivationSingletons;
import app.ble.coroutine.ExecutionState;
import app.defaults.DefaultLocalFactory;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementDragState;
import app.editor.TemplateEditorElementItem;
import app.ui3.TemplateEditorKt;
import app.editor.TemplateEditorUploadBitmap;
import app.events.CommandSessionBase;
import app.firmware2.ImageConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import app.ui.components.ClickHandler;
import app.ui.components.ScreenComposablesKt;

/**
 * Each instance acts as a tagged union. variant selects the branch in invoke, and the four Object
 * slots are cast back there, so a slot filled with the wrong type only fails at composition time
 * with ClassCastException.
 */
public final class UpgradeRiskContent implements Function2 {
	/**
	 * Set once by a constructor. Values 0 to 6 have their own case, and any other value, 7
	 * included, falls into the default branch.
	 */
	public final int variant;
	public final Object first;
	public final Object second;
	/**
	 * The single boolean every variant reads. It is the crossfade target in 0, whether continue is
	 * enabled in 1, the button's enabled state in 2, 4 and 5, the row selection in 3, the
	 * leading-icon choice in 6 and the enabled state in the default.
	 */
	public final boolean flag;
	public final Object third;
	public final Object fourth;

	/**
	 * Builds variant 5, whose slots hold the click action, modifier, shape and colours handed to
	 * FilledIconButton in that order.
	 */
	public UpgradeRiskContent(Function0 onClick, Modifier modifier, boolean flag, Shape shape, IconButtonColors colors, int unusedFlags) {
		variant = 5;
		first = onClick;
		second = modifier;
		this.flag = flag;
		third = shape;
		fourth = colors;
	}

	/**
	 * Builds variant 0. The third and fourth slots are filled in the opposite order to the
	 * parameters: executionState goes to fourth and thirdAction to third, matching the casts in
	 * case 0.
	 */
	public UpgradeRiskContent(boolean z, Function0 firstAction, Function0 secondAction, ExecutionState executionState, Function0 thirdAction) {
		variant = 0;
		flag = z;
		first = firstAction;
		second = secondAction;
		fourth = executionState;
		third = thirdAction;
	}

	/**
	 * Variant 7 is the restart of material3's TextFieldDefaults.Container (see the default branch of
	 * invoke). (Two unused reads of the library object's instance are not kept.)
	 */
	public UpgradeRiskContent(Object dialogRunner, boolean z, Object confirmContent, Object contentLambda, Object shape, int unusedFlags) {
		variant = 7;
		first = dialogRunner;
		flag = z;
		second = confirmContent;
		third = contentLambda;
		fourth = shape;
	}

	/**
	 * Builds variant 2. Unlike most constructors, the callback goes into first and the bitmap into
	 * second, and invoke's case 2 reads them back in that layout.
	 */
	public UpgradeRiskContent(TemplateEditorUploadBitmap uploadBitmap, CommandSessionBase session, ImageConfig imageConfig, Function0 onDone, boolean z) {
		variant = 2;
		second = uploadBitmap;
		third = session;
		fourth = imageConfig;
		first = onDone;
		flag = z;
	}

	/**
	 * Variants 4 and 6 have no dedicated constructor, so only this one produces them. Its
	 * arguments must match the casts in that case (4: Function0, Modifier, ImageVector, String), or
	 * invoke throws ClassCastException. Variant 6 is material3's menu item icon box (see that case).
	 */
	public UpgradeRiskContent(FunctionBase function, Object obj, boolean z, Object obj2, Object obj3, int i) {
		// The variant is taken exactly as passed and is not checked. A value outside 0 to 6 lands
		// in the default branch, which casts first to TextFieldDefaults.
		variant = i;
		first = function;
		second = obj;
		flag = z;
		third = obj2;
		fourth = obj3;
	}

	/**
	 * Builds variant 3. The two strings are the project name and URI passed through unchanged to
	 * the editor row, and isSaving becomes flag, which that case passes on as the row's selection.
	 */
	public UpgradeRiskContent(ProjectEditorViewModel viewModel, TemplateEditorElementDragState dragState, String projectName, String projectUri, boolean isSaving) {
		variant = 3;
		first = viewModel;
		second = dragState;
		third = projectName;
		fourth = projectUri;
		flag = isSaving;
	}

	/**
	 * Builds variant 1, the risk warning. acceptedState backs the checkbox, countdownState feeds
	 * the continue label, and z decides whether continue is enabled and fully opaque.
	 */
	public UpgradeRiskContent(MutableState acceptedState, Function0 onCancel, boolean z, Function0 onContinue, MutableState countdownState) {
		variant = 1;
		third = acceptedState;
		first = onCancel;
		flag = z;
		second = onContinue;
		fourth = countdownState;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		int variant = this.variant;
		Alignment topStart = Alignment.Companion.getTopStart();
		boolean enabled = flag;
		// Composer's Empty sentinel. A rememberedValue() equal to it means that slot has never
		// been written, so the value must be created and stored.
		Object empty = Composer.Companion.getEmpty();
		Alignment center = Alignment.Companion.getCenter();
		Modifier.Companion modifierCompanion = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		// The slots are copied into locals once, before the switch, so each case only casts them.
		Object fourthValue = fourth;
		Object thirdValue = third;
		Object secondValue = second;
		Object firstValue = first;
		switch (variant) {
			case 0: {
				Function0 firstAction = (Function0) firstValue;
				Function0 secondAction = (Function0) secondValue;
				ExecutionState executionState = (ExecutionState) fourthValue;
				Function0 thirdAction = (Function0) thirdValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				// When the low two bits of changed equal 2, no argument changed and the composer
				// may reuse the previous output through skipToGroupEnd. Any other value, or bit 0
				// being set, forces the body to run.
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// A full-width box that stays clear of the navigation bar and is then padded
					// by 20 and 12.
					Modifier boxModifier = compose.PaddingKt.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F)), 20, 12);
					// A top-start box policy that does not propagate minimum constraints to its
					// child.
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
					// The compound key hash ties this node to its position in the composition,
					// which saved state and reuse rely on.
					int keyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					// Every startReusableNode must be closed by exactly one composer.endNode()
					// after its children are emitted. The node is created on first insertion and
					// reused afterwards, then measure policy, locals, key hash and modifier are
					// written onto it.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
					compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
					Integer keyHashValue = keyHash;
					compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
					// Run before the modifier is set, so a node reused after deactivation is
					// checked before it receives new content.
					compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
					compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
					// Crossfade animates whenever flag flips. The child lambda is remembered under
					// a fixed key and receives the target boolean together with the three actions
					// and the execution state.
					CrossfadeKt.Crossfade(enabled, null, null, "BottomBarCrossfade",
							(kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-388249631, true, new ComposeLambdaCase(firstAction, secondAction, executionState, thirdAction), composer, 54), composer, 27648, 6);
					// Closes the box opened above, after the crossfade is emitted as its only
					// child.
					composer.endNode();
				} else {
					// Reached only when shouldExecute allows skipping, so the previous
					// composition's nodes stay as they were.
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 1: {
				MutableState accepted = (MutableState) thirdValue;
				Function0 onCancel = (Function0) firstValue;
				Function0 onContinue = (Function0) secondValue;
				MutableState countdown = (MutableState) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// LocalView is the view hosting this composition. Inside a Compose dialog its
					// parent implements DialogWindowProvider, and anywhere else the window below
					// ends up null.
					ViewParent parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
					DialogWindowProvider rootView;
					if (parent instanceof DialogWindowProvider) {
						rootView = (DialogWindowProvider) parent;
					} else {
						rootView = null;
					}
					Window window;
					if (rootView != null) {
						window = rootView.getWindow();
					} else {
						window = null;
					}
					// The window is null whenever the hosting view's parent is not a
					// DialogWindowProvider. The side effect is rebuilt only when the window instance
					// changes.
					boolean windowChanged = composer.changed(window);
					Object windowEffect = composer.rememberedValue();
					if (windowChanged || windowEffect == empty) {
						windowEffect = new RetryClickAction(9, window);
						composer.updateRememberedValue(windowEffect);
					}
					// SideEffect runs the remembered action after every committed composition, so
					// the current window is handled each time, not only when it changes.
					compose.EffectsKt.SideEffect((Function0) windowEffect, composer);
					Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
					// remember slots are read in call order. Every
					// rememberedValue/updateRememberedValue pair must run in the same sequence on
					// each composition, or later reads get another slot's value.
					Object rememberedSource = composer.rememberedValue();
					if (rememberedSource == empty) {
						rememberedSource = InteractionSourceKt.MutableInteractionSource();
						composer.updateRememberedValue(rememberedSource);
					}
					MutableInteractionSource backgroundSource = (MutableInteractionSource) rememberedSource;
					Object rememberedClick = composer.rememberedValue();
					if (rememberedClick == empty) {
						// Created on first composition only, since it depends on no parameter, and
						// then reused.
						rememberedClick = new DefaultLocalFactory(14);
						composer.updateRememberedValue(rememberedClick);
					}
					// Root box swallows clicks on the background
					Modifier rootModifier = compose.ClickableKt.clickable(fillMaxSize, backgroundSource, null, false, null, (Function0) rememberedClick, 28);
					// The root box that covers the whole screen. Every following node is nested
					// inside it until the final endNode.
					MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
					int rootKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
					Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
					compose.Updater.set(setMeasurePolicy, composer, rootPolicy);
					Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
					compose.Updater.set(setLocals, composer, rootLocals);
					Integer rootKeyHashValue = rootKeyHash;
					Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
					compose.Updater.set(setKeyHash, composer, rootKeyHashValue);
					compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
					Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
					compose.Updater.set(setModifier, composer, rootMaterialized);
					// The column is inset by the system bar insets and padded by 24, so its
					// content avoids the status and navigation bars.
					Modifier columnModifier = compose.PaddingKt.padding(WindowInsetsPaddingKt.windowInsetsPadding(fillMaxSize, WindowInsetsHolder.Companion.current(composer, 0).getSystemBars()), 24, 0.0F, 2);
					Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
					Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
					// Children are stacked from the top and centred horizontally. The scroll
					// column below uses the same arrangement.
					MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
					int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
					Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, columnPolicy);
					compose.Updater.set(setLocals, composer, columnLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(columnKeyHash));
					compose.Updater.set(setModifier, composer, columnMaterialized);
					// Modifier.weight's check: a weight of zero or less would throw
					// IllegalArgumentException, and the constant 1.0 passes.
					if (!(1.0F > 0.0)) {
						androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
					}
					// Scrollable column holding the warning texts
					// verticalScroll$default with mask 14: enabled, flingBehavior and reverseScrolling take their defaults.
					Modifier scrollModifier = ScrollKt.verticalScroll(new LayoutWeightElement(1.0F, true), compose.ScrollKt.rememberScrollState(composer), true, null, false);
					MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
					int scrollKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
					Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, scrollPolicy);
					compose.Updater.set(setLocals, composer, scrollLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(scrollKeyHash));
					compose.Updater.set(setModifier, composer, scrollMaterialized);
					Modifier base = Modifier.Companion;
					// A fixed 56 gap above the warning icon.
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, 56), composer, 0);
					// An 80 by 80 box centring its children. The icon below fills it, and a small
					// rectangle sits behind the icon.
					Modifier iconBoxModifier = compose.SizeKt.size(base, 80);
					MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
					int iconBoxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
					Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composer, iconBoxModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, iconBoxPolicy);
					compose.Updater.set(setLocals, composer, iconBoxLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(iconBoxKeyHash));
					compose.Updater.set(setModifier, composer, iconBoxMaterialized);
					float spacing = 12;
					// A 12 by 40 white rectangle, shifted 4 downward, drawn before the icon so it
					// lies under it.
					Modifier glowModifier = compose.OffsetKt.offset(compose.SizeKt.size(base, spacing, 40), 0, 4);
					long white = ColorKt.Color(0xFFFFFFFF);
					Shape rectangle = RectangleShapeKt.getRectangleShape();
					BoxKt.Box(compose.BackgroundKt.background(glowModifier, white, rectangle), composer, 6);
					// The filled warning icon has no content description, fills the 80 box and is
					// tinted with the same fixed colour the enabled continue button uses as its
					// background.
					compose.IconKt.Icon(WarningKt.getWarning(Icons.Filled.INSTANCE), null, fillMaxSize, ColorKt.Color(4294916912L), composer, 3504, 0);
					// Closes the icon box, which returns emission to the scroll column.
					composer.endNode();
					float gap = 20;
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, gap), composer, 0);
					long titleSize = compose.TextUnitKt.getSp(24);
					FontWeight strong = FontWeight.Companion.getBold();
					// The bold 24sp white title. The mask 1018 leaves every BasicText parameter
					// after style at its default.
					compose.BasicTextKt.BasicText("危险操作", null, compose.TextStyle.create(white, titleSize, strong, 0L, 0, 0L, null, 16777208), 0,
							false, 0, 0, composer, 6, 1018);
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, 18), composer, 0);
					long bodySize = compose.TextUnitKt.getSp(15);
					// The body text is white at 90% alpha, 15sp on a 24sp line height.
					long bodyColor = compose.Color.copy(0.9F, white);
					long bodyLineHeight = compose.TextUnitKt.getSp(24);
					compose.BasicTextKt.BasicText("固件升级为高风险操作，请务必在明确了解后果且在客服指示下进行。升级可能面临以下风险：",
							null, compose.TextStyle.create(bodyColor, bodySize, null, 0L, 0, bodyLineHeight, null, 16646140), 0, false, 0, 0, composer, 6,
							1018);
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, 28), composer, 0);
					// Material's Outlined.SdCard (the build had inlined its getter: the same path, built once
					// and cached in a static field, later compositions reuse the cached vector).
					ImageVector sdCardIcon = SdCardKt.getSdCard(Icons.Outlined.INSTANCE);
					// The first of three risk items, each an icon, a heading and a description. 12
					// gaps separate them.
					ScreenComposablesKt.riskItem(sdCardIcon, "不兼容固件将导致设备损坏",
							"如将2.13寸固件刷入4.2寸设备（或反之）等操作，设备可能会由于底层硬件定义冲突而永久变砖。此时只能通过专用工具线刷来恢复。",
							composer, 432);
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, spacing), composer, 0);
					// Material's Outlined.WarningAmber, likewise inlined by the build.
					ImageVector warningIcon = WarningAmberKt.getWarningAmber(Icons.Outlined.INSTANCE);
					ScreenComposablesKt.riskItem(warningIcon, "依然存在不可控变砖风险",
							"即使型号完全匹配，升级过程中也可能因环境干扰、通信异常等导致设备无法再次启动，请谨慎尝试。",
							composer, 432);
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, spacing), composer, 0);
					ScreenComposablesKt.riskItem(KeyKt.getKey(Icons.Filled.INSTANCE), "固件可能涉及二次授权",
							"大部分固件在刷入后需向客服付费获取激活码，请务必提前确认相关费用，并在客服指导下操作。",
							composer, 432);
					// A 32 gap ends the scroll content, and the endNode after it closes the
					// weighted scroll column.
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, 32), composer, 0);
					composer.endNode();
					float largeSpacing = 16;
					// A 16 gap between the scrolling warnings and the acknowledgement row, which
					// lies outside the scroll area and so stays visible.
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, largeSpacing), composer, 0);
					Modifier rowWidth = SizeKt.fillMaxWidth(base, 1.0F);
					float smallSpacing = 8;
					// The row is clipped to an 8-radius rounded shape before it is made clickable,
					// so the clickable area's drawing stays within those corners.
					Modifier rowClip = ClipKt.clip(rowWidth, compose.RoundedCornerShapeKt.RoundedCornerShape(smallSpacing));
					Object rememberedRowSource = composer.rememberedValue();
					if (rememberedRowSource == empty) {
						rememberedRowSource = InteractionSourceKt.MutableInteractionSource();
						composer.updateRememberedValue(rememberedRowSource);
					}
					MutableInteractionSource rowSource = (MutableInteractionSource) rememberedRowSource;
					Object rememberedToggle = composer.rememberedValue();
					if (rememberedToggle == empty) {
						// Created once and kept, capturing the acceptedState passed at first
						// composition. The row click that invokes it toggles the acknowledgement.
						rememberedToggle = new StateResetAction2(accepted, 29);
						composer.updateRememberedValue(rememberedToggle);
					}
					// Whole row toggles the acknowledgement checkbox
					Modifier rowModifier = compose.PaddingKt.padding(compose.ClickableKt.clickable(rowClip, rowSource, null, false, null, (Function0) rememberedToggle, 28), 0.0F, smallSpacing, 1);
					Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
					MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
					int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
					Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, rowPolicy);
					compose.Updater.set(setLocals, composer, rowLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
					compose.Updater.set(setModifier, composer, rowMaterialized);
					// Reading the state's value during composition subscribes this scope to it, so
					// each toggle recomposes and updates the checkbox.
					boolean checked = (Boolean) accepted.getValue();
					Object rememberedSetter = composer.rememberedValue();
					if (rememberedSetter == empty) {
						// The checkbox callback writes the new value straight into acceptedState.
						// The row click and the checkbox therefore change the same state.
						rememberedSetter = (Function1) value -> {
							accepted.setValue(value);
							return Unit.INSTANCE;
						};
						composer.updateRememberedValue(rememberedSetter);
					}
					Function1 onCheckedChange = (Function1) rememberedSetter;
					// (A read of a library constant the build left unused here is not kept.)
					ProvidableCompositionLocal localTheme = compose.ColorScheme.getLocalColorScheme();
					// Three reads of LocalColorScheme: primary for the checked box, onPrimary for
					// the checkmark, and the full scheme for the default checkbox colours.
					long accent = compose.ColorScheme.getPrimary((ColorScheme) composer.consume(localTheme));
					long halfWhite = compose.Color.copy(0.5F, white);
					long onAccent = compose.ColorScheme.getOnPrimary((ColorScheme) composer.consume(localTheme));
					long gray = ColorKt.Color(0xFF888888);
					// The library's default checkbox colours for the current scheme. They are used
					// only for slots whose chosen colour is unspecified.
					CheckboxColors defaults = CheckboxDefaults.INSTANCE.getDefaultCheckboxColors$material3((ColorScheme) composer.consume(localTheme));
					long transparent = ColorKt.Color(0x00000000);
					// 16L is the unspecified color; unspecified values fall back to the defaults
					long checkedCheckmark;
					if (onAccent != 16L) {
						checkedCheckmark = onAccent;
					} else {
						checkedCheckmark = compose.CheckboxColors.getCheckedCheckmarkColor(defaults);
					}
					// The three-way compare is 0 only when the colour equals the unspecified value
					// 16. Any other colour, transparent included, is nonzero and is used as given.
					int transparentOrder = transparent < 16L ? -1 : transparent == 16L ? 0 : 1;
					long uncheckedCheckmark;
					if (transparentOrder != 0) {
						uncheckedCheckmark = transparent;
					} else {
						uncheckedCheckmark = compose.CheckboxColors.getUncheckedCheckmarkColor(defaults);
					}
					int accentOrder = accent < 16L ? -1 : accent == 16L ? 0 : 1;
					long checkedBox;
					if (accentOrder != 0) {
						checkedBox = accent;
					} else {
						checkedBox = compose.CheckboxColors.getCheckedBoxColor(defaults);
					}
					// The transparent unchecked box fill lets the background show through when the
					// box is not ticked.
					long uncheckedBox = transparentOrder != 0 ? transparent : compose.CheckboxColors.getUncheckedBoxColor(defaults);
					int grayOrder = gray < 16L ? -1 : gray == 16L ? 0 : 1;
					long disabledCheckedBox;
					if (grayOrder != 0) {
						disabledCheckedBox = gray;
					} else {
						disabledCheckedBox = compose.CheckboxColors.getDisabledCheckedBoxColor(defaults);
					}
					long disabledUncheckedBox = transparentOrder != 0 ? transparent : compose.CheckboxColors.getDisabledUncheckedBoxColor(defaults);
					long disabledIndeterminateBox = grayOrder != 0 ? gray : compose.CheckboxColors.getDisabledIndeterminateBoxColor(defaults);
					long checkedBorder = accentOrder != 0 ? accent : compose.CheckboxColors.getCheckedBorderColor(defaults);
					// The unchecked border is white at half alpha, so the empty box stays visible
					// on the dark background.
					long uncheckedBorder = halfWhite != 16L ? halfWhite : compose.CheckboxColors.getUncheckedBorderColor(defaults);
					long disabledBorder = grayOrder != 0 ? gray : compose.CheckboxColors.getDisabledBorderColor(defaults);
					long disabledUncheckedBorder = grayOrder != 0 ? gray : compose.CheckboxColors.getDisabledUncheckedBorderColor(defaults);
					long disabledIndeterminateBorder = grayOrder != 0 ? gray : compose.CheckboxColors.getDisabledIndeterminateBorderColor(defaults);
					// Disabled and enabled checkmarks share onPrimary, and the default is used
					// only when onPrimary is unspecified.
					long disabledCheckmark = onAccent == 16L ? compose.CheckboxColors.getDisabledCheckmarkColor(defaults) : onAccent;
					// The default mask 44 sets bits 2, 3 and 5, so modifier, enabled and
					// interactionSource take their defaults. The false passed for enabled is
					// therefore ignored, and the checkbox stays enabled.
					CheckboxKt.Checkbox(checked, onCheckedChange, null, false,
							compose.CheckboxColors.create(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
									disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder,
									disabledUncheckedBorder, disabledIndeterminateBorder, disabledCheckmark),
							null, composer, 48, 44);
					Modifier labelModifier = compose.PaddingKt.padding(base, 0.0F, 0.0F, smallSpacing, 0.0F, 11);
					long labelSize = compose.TextUnitKt.getSp(14);
					long labelColor = compose.Color.copy(0.95F, white);
					long labelLineHeight = compose.TextUnitKt.getSp(20);
					compose.BasicTextKt.BasicText("我已知晓可能存在的风险，并自愿承担可能导致的后果",
							labelModifier, compose.TextStyle.create(labelColor, labelSize, null, 0L, 0, labelLineHeight, null, 16646140), 0, false, 0, 0, composer, 54,
							1016);
					// Closes the acknowledgement row after the checkbox and its label.
					composer.endNode();
					androidx.compose.foundation.layout.SpacerKt.Spacer(compose.SizeKt.height(base, largeSpacing), composer, 0);
					// The button row takes the full width and has padding below it, keeping the
					// buttons off the bottom edge.
					Modifier buttonRowModifier = compose.PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, gap, 7);
					// The two buttons are spaced 12 apart and top-aligned.
					MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), Alignment.Companion.getTop(), composer, 6);
					int buttonRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
					Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, buttonRowPolicy);
					compose.Updater.set(setLocals, composer, buttonRowLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(buttonRowKeyHash));
					compose.Updater.set(setModifier, composer, buttonRowMaterialized);
					if (!(1.0F > 0.0)) {
						androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
					}
					// Both buttons have weight 1 and fill their weight, so they split the width
					// left after the 12 gap equally. Each is 54 high with 16 rounded corners.
					LayoutWeightElement cancelWeight = new LayoutWeightElement(1.0F, true);
					float buttonHeight = 54;
					Modifier cancelBackground = compose.BackgroundKt.background(ClipKt.clip(compose.SizeKt.height(cancelWeight, buttonHeight), compose.RoundedCornerShapeKt.RoundedCornerShape(largeSpacing)), compose.Color.copy(0.12F, white), rectangle);
					// The cancel handler is rebuilt only when a different onCancel instance
					// arrives. Otherwise the remembered ClickHandler is reused.
					boolean cancelChanged = composer.changedInstance(onCancel);
					Object rememberedCancel = composer.rememberedValue();
					if (cancelChanged || rememberedCancel == empty) {
						rememberedCancel = new ClickHandler(2, onCancel);
						composer.updateRememberedValue(rememberedCancel);
					}
					Modifier cancelModifier = compose.ClickableKt.clickable(cancelBackground, false, null, (Function0) rememberedCancel, 15);
					MeasurePolicy cancelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
					int cancelKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap cancelLocals = composer.getCurrentCompositionLocalMap();
					Modifier cancelMaterialized = ComposedModifierKt.materializeModifier(composer, cancelModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, cancelPolicy);
					compose.Updater.set(setLocals, composer, cancelLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(cancelKeyHash));
					compose.Updater.set(setModifier, composer, cancelMaterialized);
					long cancelTextSize = compose.TextUnitKt.getSp(16);
					FontWeight medium = FontWeight.Companion.getMedium();
					// The cancel label is white 16sp in medium weight.
					compose.BasicTextKt.BasicText("取消", null, compose.TextStyle.create(white, cancelTextSize, medium, 0L, 0, 0L, null, 16777208), 0, false,
							0, 0, composer, 6, 1018);
					// Closes the cancel box before the continue box opens as the row's second
					// child.
					composer.endNode();
					if (!(1.0F > 0.0)) {
						androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
					}
					// When flag is set the background is the full accent colour, and when it is
					// clear the same colour is drawn at 40% alpha.
					Modifier continueBackground = compose.BackgroundKt.background(ClipKt.clip(compose.SizeKt.height(new LayoutWeightElement(1.0F, true), buttonHeight), compose.RoundedCornerShapeKt.RoundedCornerShape(largeSpacing)),
							enabled ? ColorKt.Color(4294916912L) : compose.Color.copy(0.4F, ColorKt.Color(4294916912L)), rectangle);
					// The continue button is only clickable when enabled
					if (enabled) {
						// Each branch opens a replace group with its own key. Compose then keeps
						// the remembered click handler's slot separate, and dropping the handler
						// when the button becomes disabled discards it cleanly. Both branches must
						// open and close a group.
						composer.startReplaceGroup(-790584350);
						boolean continueChanged = composer.changedInstance(onContinue);
						Object rememberedContinue = composer.rememberedValue();
						if (continueChanged || rememberedContinue == empty) {
							rememberedContinue = new ClickHandler(3, onContinue);
							composer.updateRememberedValue(rememberedContinue);
						}
						// base starts as Modifier.Companion and is reassigned only here. When flag
						// is clear, then(base) below adds nothing and the box has no click
						// handling.
						base = compose.ClickableKt.clickable(base, false, null, (Function0) rememberedContinue, 15);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(-790582351);
						composer.endReplaceGroup();
					}
					Modifier continueModifier = continueBackground.then(base);
					MeasurePolicy continuePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
					int continueKeyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap continueLocals = composer.getCurrentCompositionLocalMap();
					Modifier continueMaterialized = ComposedModifierKt.materializeModifier(composer, continueModifier);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(setMeasurePolicy, composer, continuePolicy);
					compose.Updater.set(setLocals, composer, continueLocals);
					compose.Updater.set(setKeyHash, composer, Integer.valueOf(continueKeyHash));
					compose.Updater.set(setModifier, composer, continueMaterialized);
					// When the countdown helper reports more than zero, the current count is shown
					// in full-width parentheses. For example, a count of 5 gives the label
					// followed by （5）, and at zero the plain label is shown.
					String continueLabel = ScreenComposablesKt.countdown(countdown) > 0
							? "继续（" + ((Number) countdown.getValue()).intValue() + "）"
							: "继续";
					long continueTextSize = compose.TextUnitKt.getSp(16);
					// The label's white drops to 60% alpha while continue is disabled.
					long continueColor = compose.Color.copy(enabled ? 1.0F : 0.6F, white);
					compose.BasicTextKt.BasicText(continueLabel, null, compose.TextStyle.create(continueColor, continueTextSize, strong, 0L, 0, 0L, null, 16777208), 0, false, 0, 0, composer, 0,
							1018);
					// The four closes run innermost first: the continue box, the button row, the
					// column and the root box. This pairs them with the four starts still open.
					composer.endNode();
					composer.endNode();
					composer.endNode();
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				TemplateEditorUploadBitmap uploadBitmap = (TemplateEditorUploadBitmap) secondValue;
				CommandSessionBase session = (CommandSessionBase) thirdValue;
				ImageConfig imageConfig = (ImageConfig) fourthValue;
				Function0 onDone = (Function0) firstValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// The non-short-circuit | makes every changed call run. Each call consumes a
					// slot, and || would skip some of them when an earlier one is true, which
					// would misalign the slots.
					boolean anyChanged = composer.changed(uploadBitmap) | composer.changed(session) | composer.changed(imageConfig) | composer.changedInstance(onDone);
					Object remembered = composer.rememberedValue();
					if (anyChanged || remembered == empty) {
						// Rebuilt whenever any of the four captured values changes, so the click
						// always acts on the current bitmap, session, config and callback.
						StateUpdateLambda updateLambda = new StateUpdateLambda((Object) uploadBitmap, (Object) session, (Object) imageConfig, (Object) onDone, 7);
						composer.updateRememberedValue(updateLambda);
						remembered = updateLambda;
					}
					Function0 onClick = (Function0) remembered;
					// The upload dialog's 上传 label.
					kotlin.jvm.functions.Function3 content = app.editor.EditorLabels.uploadLabel;
					// The button is enabled by flag. The default mask 506 sets bits 1 and 3 to 8,
					// so modifier, shape, colours, elevation, border, content padding and
					// interaction source are all defaults.
					compose.ButtonKt.Button(onClick, null, flag, null, null, null, null, null, content, composer, 805306368, 506);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 3: {
				ProjectEditorViewModel viewModel = (ProjectEditorViewModel) firstValue;
				TemplateEditorElementDragState dragState = (TemplateEditorElementDragState) secondValue;
				String projectName = (String) thirdValue;
				String projectUri = (String) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
					// templateEditor = TemplateEditorKt.itemRow (the same sixteen-argument member;
					// EditorProject = TemplateEditorElementItem, dragState.project = draggedElement):
					// the dragged element's row where the drop goes, kept in the layer tree at
					// opacity 0 (the 0f, not defaulted) while its copy follows the pointer.
					TemplateEditorElementItem project = dragState.getDraggedElement();
					// A transparent background with opacity 0.0 keeps the row in place while
					// nothing of it is drawn.
					long transparent = compose.Color.Transparent;
					Integer zero = 0;
					Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
					// The stored flag is passed straight through as the row's selection, and the
					// row fills the whole available size.
					TemplateEditorKt.itemRow(viewModel, project, projectName, projectUri, flag, transparent, 0.0F, true, false, null, zero, fillMaxSize, composer, 14352384, 54, 768);
				} else {
					// Skipping reuses the row emitted last time. This is correct only because it
					// depends solely on the stored slots and flag.
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 4: {
				Function0 onClick = (Function0) firstValue;
				Modifier buttonModifier = (Modifier) secondValue;
				ImageVector icon = (ImageVector) thirdValue;
				String description = (String) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// Remembered under a fixed key, so the same lambda instance survives
					// recomposition while its icon and description are refreshed.
					ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1301085432, true, new ScreenScaffold(icon, description, 1), composer, 54);
					// R8 dropped the shape argument (always defaulted: bit 5).
					IconButtonKt.IconButton(onClick, buttonModifier, flag, null, null, null, (Function2) content, composer, 1572864, 56);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 5: {
				Function0 onClick = (Function0) firstValue;
				Modifier buttonModifier = (Modifier) secondValue;
				Shape shape = (Shape) thirdValue;
				IconButtonColors colors = (IconButtonColors) fourthValue;
				Composer composer = (Composer) composerObject;
				// No changed value from the caller is read. Fixed flags with bit 0 set are passed
				// on, so the call never skips on its own and always runs FilledIconButton.
				int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572913);
				// The activation card's submit button (app.ble.ui.ScreenContentLambda kind 1 calls it
				// with the same flags): FilledIconButton with the card's submit icon, the content and
				// default bits R8 folded into the call.
				compose.IconButtonKt.FilledIconButton(onClick, buttonModifier, flag, shape, colors, ActivationSingletons.submitButtonContent, composer, changedFlags, 52);
				return unit;
			}
			case 6: {
				// Library code: material3 1.5.0-alpha18's MenuKt.DropdownMenuItemContent$lambda$2$0$0$0 (javap: the
				// same group and lambda keys): the menu item's leading / trailing icon box. Its fourth value (third)
				// is the size spec, its fifth (fourth) the fade spec: R8's fadeIn(third, null, 14) is
				// expandHorizontally(third) (mask 14: alignment, clip and initial width defaulted), expand(fourth, 2)
				// fadeIn(fourth), and so on for the exit; SectionKt.provide is MenuKt's private WrappedLeadingIcon,
				// written out in compose.MenuKt. No caller in the program makes this kind.
				Function2 leading = (Function2) firstValue;
				Function2 trailing = (Function2) secondValue;
				androidx.compose.animation.core.FiniteAnimationSpec sizeSpec = (androidx.compose.animation.core.FiniteAnimationSpec) thirdValue;
				androidx.compose.animation.core.FiniteAnimationSpec fadeSpec = (androidx.compose.animation.core.FiniteAnimationSpec) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// The layout id leadingIcon lets the enclosing menu item layout find and place
					// this box among its slots.
					Modifier slotModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(modifierCompanion, "leadingIcon");
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
					int keyHash = Long.hashCode(composer.getCompoundKeyHash());
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, slotModifier);
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					compose.Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
					compose.Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
					Integer keyHashValue = keyHash;
					compose.Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
					compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
					compose.Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
					// If leading is null, trailing is always shown. If both are present, flag
					// chooses leading when true and trailing when false. If only leading is
					// present, flag animates its visibility.
					if (leading != null) {
						composer.startReplaceGroup(-1776520232);
						boolean visible = flag;
						if (trailing == null) {
							composer.startReplaceGroup(-1776468989);
							// The enter transition expands horizontally while fading in, and the
							// exit shrinks horizontally while fading out. The size spec drives the
							// width change and the fade spec drives the alpha.
							androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, null, compose.EnterExitTransitionKt.expandHorizontally(sizeSpec, null, 14).plus(compose.EnterExitTransitionKt.fadeIn(fadeSpec, 0.0F, 2)),
									compose.EnterExitTransitionKt.shrinkHorizontally(sizeSpec, null, 14).plus(compose.EnterExitTransitionKt.fadeOut(fadeSpec, 0.0F, 2)), null,
									(kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-371859771, true, new app.ui7.ContentSlot(1, leading), composer, 54), composer, 196608, 18);
							composer.endReplaceGroup();
						} else if (visible) {
							composer.startReplaceGroup(-1775080685);
							compose.MenuKt.WrappedLeadingIcon(ComposableLambdaKt.rememberComposableLambda(-858426922, true, new app.ui7.ContentSlot(2, leading), composer, 54), composer, 6);
							composer.endReplaceGroup();
						} else {
							composer.startReplaceGroup(-1774951973);
							compose.MenuKt.WrappedLeadingIcon(ComposableLambdaKt.rememberComposableLambda(-1181060170, true, new app.ui7.ContentSlot(3, trailing), composer, 54), composer, 6);
							composer.endReplaceGroup();
						}
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(-1774797190);
						compose.MenuKt.WrappedLeadingIcon(ComposableLambdaKt.rememberComposableLambda(-358394575, true, new app.ui7.ContentSlot(4, trailing), composer, 54), composer, 6);
						composer.endReplaceGroup();
					}
					// Closes the leadingIcon box after whichever single branch ran.
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				// Library code: the restart of material3's TextFieldDefaults.Container (javap of 1.5.0-alpha13:
				// Container_4EFweAY$lambda$0 calls Container-4EFweAY with updateChangedFlags($changed | 1)):
				// R8 fixed its captured changed to 114822144 | 1, the mask of the one served call
				// (TextFieldDefaults.DecorationBox's default container, MultiLambda kind 4, which
				// hands the same four values: enabled, the interaction source, the colours and the
				// shape; isError, Modifier and both thicknesses dropped as constants). DialogRunner =
				// TextFieldDefaults, ConfirmContent = InteractionSource, ContentLambda = TextFieldColors,
				// FontSpec = Shape; no caller in the program makes this kind.
				androidx.compose.material3.TextFieldDefaults dialogRunner = (androidx.compose.material3.TextFieldDefaults) firstValue;
				androidx.compose.foundation.interaction.InteractionSource confirmContent = (androidx.compose.foundation.interaction.InteractionSource) secondValue;
				androidx.compose.material3.TextFieldColors contentLambda = (androidx.compose.material3.TextFieldColors) thirdValue;
				Shape shape = (Shape) fourthValue;
				Composer composer = (Composer) composerObject;
				// The flags are fixed, with bit 0 set, so the container is recomposed in full each
				// time, whatever changed value the caller passed.
				int changedFlags = RecomposeScopeImplKt.updateChangedFlags(114822145);
				// The four slots are passed as the defaults object, interaction source, colours
				// and shape, with flag as the enabled state between them.
				compose.TextFieldDefaults.Container(dialogRunner, flag, confirmContent, contentLambda, shape, composer, changedFlags);
				return unit;
			}
		}
	}
}
