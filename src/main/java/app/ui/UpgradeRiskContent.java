package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import java.util.WeakHashMap;

import app.action.RetryClickAction;
import app.android.AndroidCompositionLocals;
import app.android.view.ComposeRootView;
import app.ui2.AnimationSpec;
import app.ble.connection.CheckboxColors;
import app.ble.connection.CheckboxDefaults;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.ContentLambda;
import app.ble.connection.DialogRunner;
import app.ble.connection.DividerKt;
import app.ble.connection.IconKt;
import app.ble.connection.PaddingValues;
import app.ble.connection.SectionKt;
import app.ble.connection.SelectionControlKt;
import app.ble.connection.ThemeValues;
import app.ble.coroutine.ExecutionState;
import app.compose.node.ComposeNodeFactory;
import app.compose.node.ComposeNodeOps;
import app.compose.node.ComposeNodeSetter;
import app.compose.node.ComposeNodeUpdater;
import app.compose.runtime.ComposeEffects;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerDefaults;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.MutableState;
import app.defaults.DefaultLocalFactory;
import app.editor.EditorComposables;
import app.editor.EditorProject;
import app.editor.ProjectEditorViewModel;
import app.editor.TemplateEditorElementDragState;
import app.editor.TemplateEditorUploadBitmap;
import app.events.CommandSessionBase;
import app.firmware2.ImageConfig;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.graphics.Color;
import app.graphics.FontSpec;
import app.graphics.Graphics;
import app.graphics.PlainShape;
import app.graphics.SolidColorBrush;
import app.graphics.vector.ImageVector;
import app.graphics.vector.ImageVectorBuilder;
import app.graphics.vector.PathBuilder;
import app.graphics.vector.VectorDefaults;
import app.icons.LicenseIcons;
import app.interaction.ConfirmContent;
import app.interaction.InteractionSource;
import app.kotlin.FunctionBase;
import lazy.Unit;
import app.project.TextStyle;
import app.text.StringFormat;
import app.ui.components.ClickHandler;
import app.ui.components.ScreenComposablesKt;
import app.ui.draw.ClipModifiers;
import app.ui3.TemplateEditorKt;
import app.ui.foundation.CommonCalls;
import app.ui.foundation.FoundationModifiers;
import app.ui.icons.StorageIcons;
import app.ui.icons.WarningIcons;
import app.ui.lambda.ComposableLambda;
import app.ui.lambda.ComposableLambdaFactory;
import app.ui.layout.Arrangement;
import app.ui.layout.Column;
import app.ui.layout.ColumnLayout;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.FillElement;
import app.ui.layout.InsetsProvider;
import app.ui.layout.LayoutCache;
import app.ui.layout.RowLayout;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.SizeModifiers;
import app.ui.layout.VerticalArrangement;
import app.ui.layout.Weight;
import app.ui.measure.LayoutIds;
import app.ui.measure.MeasurePolicy;
import app.ui.modifier.Alignment;
import app.ui.modifier.BiasAlignment;
import app.ui.modifier.ComposedModifiers;
import app.ui.modifier.HorizontalAlignment;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.VerticalAlignment;
import app.ui.shape.RoundedShapes;
import app.ui7.ContentSlot;
import app.ui.text.Texts;
import app.ui.unit.FontWeight;
import app.ui.unit.TextUnits;
import ui.widgets.Sheet;
import ui.widgets.SheetSize;
import app.util.PreconditionHelper;
import app.warnings.AlertIcons;

/**
 * One Function2 renders one of several composable bodies, chosen by `variant`. Each constructor
 * fixes the variant and packs its arguments into first, second, third, fourth and flag. The slot a
 * value goes into differs per constructor and must match the casts in the matching case of invoke.
 */
public final class UpgradeRiskContent implements Function2 {
	public final int variant;
	public final Object first;
	public final Object second;
	public final boolean flag;
	public final Object third;
	public final Object fourth;

	public UpgradeRiskContent(Action onClick, Modifier modifier, boolean flag, FontSpec shape, PaddingValues colors, int unusedFlags) {
		variant = 5;
		first = onClick;
		second = modifier;
		this.flag = flag;
		third = shape;
		fourth = colors;
	}

	public UpgradeRiskContent(boolean z, Action firstAction, Action secondAction, ExecutionState executionState, Action thirdAction) {
		variant = 0;
		flag = z;
		first = firstAction;
		second = secondAction;
		fourth = executionState;
		third = thirdAction;
	}

	public UpgradeRiskContent(DialogRunner dialogRunner, boolean z, ConfirmContent confirmContent, ContentLambda contentLambda, FontSpec shape, int unusedFlags) {
		variant = 7;
		DialogRunner instance = DialogRunner.INSTANCE;
		DialogRunner instanceAgain = DialogRunner.INSTANCE;
		first = dialogRunner;
		flag = z;
		second = confirmContent;
		third = contentLambda;
		fourth = shape;
	}

	/**
	 * Slot order differs from the other constructors: onDone goes into first and the bitmap into
	 * second. Case 2 reads them back in that order.
	 */
	public UpgradeRiskContent(TemplateEditorUploadBitmap uploadBitmap, CommandSessionBase session, ImageConfig imageConfig, Action onDone, boolean z) {
		variant = 2;
		second = uploadBitmap;
		third = session;
		fourth = imageConfig;
		first = onDone;
		flag = z;
	}

	/**
	 * Variants 4 and 6 have no dedicated constructor, so only this one produces them. Its
	 * arguments must match the casts in that case (4: Action, Modifier, ImageVector, String; 6:
	 * Function2, Function2, AnimationSpec, AnimationSpec), or invoke throws ClassCastException.
	 */
	public UpgradeRiskContent(FunctionBase function, Object obj, boolean z, Object obj2, Object obj3, int i) {
		variant = i;
		first = function;
		second = obj;
		flag = z;
		third = obj2;
		fourth = obj3;
	}

	public UpgradeRiskContent(ProjectEditorViewModel viewModel, TemplateEditorElementDragState dragState, String projectName, String projectUri, boolean isSaving) {
		variant = 3;
		first = viewModel;
		second = dragState;
		third = projectName;
		fourth = projectUri;
		flag = isSaving;
	}

	public UpgradeRiskContent(MutableState acceptedState, Action onCancel, boolean z, Action onContinue, MutableState countdownState) {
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
		BiasAlignment topStart = Alignment.TOP_START;
		boolean enabled = flag;
		ComposerEmpty empty = ComposerDefaults.EMPTY;
		BiasAlignment center = Alignment.CENTER;
		ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
		Unit unit = Unit.INSTANCE;
		Object fourthValue = fourth;
		Object thirdValue = third;
		Object secondValue = second;
		Object firstValue = first;
		// Any variant outside 0 to 6 falls to the default branch, which assumes the variant-7
		// layout of the fields.
		switch (variant) {
			case 0: {
				Action firstAction = (Action) firstValue;
				Action secondAction = (Action) secondValue;
				ExecutionState executionState = (ExecutionState) fourthValue;
				Action thirdAction = (Action) thirdValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				// Only the low two bits of the changed mask decide whether this body runs. When it
				// is skipped, skipToGroupEnd keeps the previously emitted nodes and remembered
				// values.
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					Modifier boxModifier = Column.padding(Column.withInsets(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), Column.DEFAULT_INSETS), 20, 12);
					MeasurePolicy measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(topStart, false);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap locals = composer.currentCompositionLocalMap();
					Modifier materialized = ComposedModifiers.materialize(composer, boxModifier);
					ComposeNodeFactory factory = ComposeNodeOps.CONSTRUCTOR;
					// Every startReusableNode must be closed by exactly one composer.end(true)
					// after its children are emitted. The node is created on first insertion and
					// reused afterwards, then measure policy, locals, key hash and modifier are
					// written onto it.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(ComposeNodeOps.SET_MEASURE_POLICY, composer, measurePolicy);
					ComposerUtils.set(ComposeNodeOps.SET_LOCALS, composer, locals);
					Integer keyHashValue = keyHash;
					ComposerUtils.set(ComposeNodeOps.SET_KEY_HASH, composer, keyHashValue);
					ComposerUtils.update(ComposeNodeOps.NODE_UPDATE, composer);
					ComposerUtils.set(ComposeNodeOps.SET_MODIFIER, composer, materialized);
					Sheet.crossfade(enabled, null, null, "BottomBarCrossfade",
							ComposableLambdaFactory.remember(-388249631, new ComposeLambdaCase(firstAction, secondAction, executionState, thirdAction), composer), composer, 27648, 6);
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 1: {
				MutableState accepted = (MutableState) thirdValue;
				Action onCancel = (Action) firstValue;
				Action onContinue = (Action) secondValue;
				MutableState countdown = (MutableState) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					ViewParent parent = ((View) composer.consume(AndroidCompositionLocals.LOCAL_VIEW)).getParent();
					ComposeRootView rootView;
					if (parent instanceof ComposeRootView) {
						rootView = (ComposeRootView) parent;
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
					// ComposeRootView. The side effect is rebuilt only when the window instance
					// changes.
					boolean windowChanged = composer.changed(window);
					// Remembered values are read in slot order. Every
					// rememberedValue/updateRememberedValue pair in this body must run in the same
					// order on each composition.
					Object windowEffect = composer.rememberedValue();
					if (windowChanged || windowEffect == empty) {
						windowEffect = new RetryClickAction(9, window);
						composer.updateRememberedValue(windowEffect);
					}
					ComposeEffects.sideEffect((Action) windowEffect, composer);
					FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
					Object rememberedSource = composer.rememberedValue();
					InteractionSource backgroundSource = (InteractionSource) (rememberedSource == empty ? StringFormat.createInteractionSource(composer) : rememberedSource);
					Object rememberedClick = composer.rememberedValue();
					if (rememberedClick == empty) {
						rememberedClick = new DefaultLocalFactory(14);
						composer.updateRememberedValue(rememberedClick);
					}
					// Root box swallows clicks on the background
					Modifier rootModifier = FoundationModifiers.clickable(fillMaxSize, backgroundSource, null, false, null, (Action) rememberedClick, 28);
					MeasurePolicy rootPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(topStart, false);
					int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
					Modifier rootMaterialized = ComposedModifiers.materialize(composer, rootModifier);
					ComposeNodeFactory factory = ComposeNodeOps.CONSTRUCTOR;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposeNodeSetter setMeasurePolicy = ComposeNodeOps.SET_MEASURE_POLICY;
					ComposerUtils.set(setMeasurePolicy, composer, rootPolicy);
					ComposeNodeSetter setLocals = ComposeNodeOps.SET_LOCALS;
					ComposerUtils.set(setLocals, composer, rootLocals);
					Integer rootKeyHashValue = rootKeyHash;
					ComposeNodeSetter setKeyHash = ComposeNodeOps.SET_KEY_HASH;
					ComposerUtils.set(setKeyHash, composer, rootKeyHashValue);
					ComposeNodeUpdater nodeUpdate = ComposeNodeOps.NODE_UPDATE;
					ComposerUtils.update(nodeUpdate, composer);
					ComposeNodeSetter setModifier = ComposeNodeOps.SET_MODIFIER;
					ComposerUtils.set(setModifier, composer, rootMaterialized);
					WeakHashMap weakHashMap = LayoutCache.cache;
					Modifier columnModifier = Column.paddingSymmetric(Column.windowInsetsPadding(fillMaxSize, InsetsProvider.current(composer).systemBars), 24, 0.0F, 2);
					VerticalArrangement top = Arrangement.TOP;
					HorizontalAlignment centerHorizontally = Alignment.CENTER_HORIZONTALLY;
					ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, centerHorizontally, composer, 48);
					int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
					Modifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, columnPolicy);
					ComposerUtils.set(setLocals, composer, columnLocals);
					CommonCalls.setKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, columnMaterialized);
					if (!(1.0F > 0.0)) {
						PreconditionHelper.fail("invalid weight; must be greater than zero");
					}
					// Scrollable column holding the warning texts
					Modifier scrollModifier = FoundationModifiers.verticalScroll(new Weight(1.0F, true), FoundationModifiers.rememberScrollState(composer), false, 14);
					ColumnMeasurePolicy scrollPolicy = ColumnLayout.columnMeasurePolicy(top, centerHorizontally, composer, 48);
					int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap scrollLocals = composer.currentCompositionLocalMap();
					Modifier scrollMaterialized = ComposedModifiers.materialize(composer, scrollModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, scrollPolicy);
					ComposerUtils.set(setLocals, composer, scrollLocals);
					CommonCalls.setKeyHash(scrollKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, scrollMaterialized);
					Modifier base = ModifierCompanion.INSTANCE;
					Column.spacer(composer, SizeModifiers.height(base, 56));
					Modifier iconBoxModifier = SizeModifiers.size(base, 80);
					MeasurePolicy iconBoxPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(center, false);
					int iconBoxKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap iconBoxLocals = composer.currentCompositionLocalMap();
					Modifier iconBoxMaterialized = ComposedModifiers.materialize(composer, iconBoxModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, iconBoxPolicy);
					ComposerUtils.set(setLocals, composer, iconBoxLocals);
					CommonCalls.setKeyHash(iconBoxKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, iconBoxMaterialized);
					// Shared by the glow width, the gap between risk items and the gap between the
					// two buttons. Changing it moves all three.
					float spacing = 12;
					// The glow is a 12 by 40 white bar shifted down by 4. It is emitted before the
					// icon so the icon draws over it in the same centred 80-unit box.
					Modifier glowModifier = Column.offset(SizeModifiers.dimensions(base, spacing, 40), 0, 4);
					long white = Color.WHITE;
					PlainShape rectangle = Graphics.RECTANGLE;
					BoxMeasurePolicies.box(FoundationModifiers.background(glowModifier, white, rectangle), composer, 6);
					IconKt.icon(AlertIcons.danger(), null, fillMaxSize, Graphics.fromArgb(4294916912L), composer, 3504, 0);
					composer.end(true);
					// Also used as the bottom padding of the button row.
					float gap = 20;
					Column.spacer(composer, SizeModifiers.height(base, gap));
					long titleSize = TextUnits.sp(24);
					FontWeight strong = FontWeight.STRONG;
					Texts.text("危险操作", null, new TextStyle(white, titleSize, strong, 0L, 0, 0L, null, 16777208), 0,
							false, 0, 0, composer, 6, 1018);
					Column.spacer(composer, SizeModifiers.height(base, 18));
					long bodySize = TextUnits.sp(15);
					long bodyColor = Color.withAlpha(0.9F, white);
					long bodyLineHeight = TextUnits.sp(24);
					Texts.text("固件升级为高风险操作，请务必在明确了解后果且在客服指示下进行。升级可能面临以下风险：",
							null, new TextStyle(bodyColor, bodySize, null, 0L, 0, bodyLineHeight, null, 16646140), 0, false, 0, 0, composer, 6,
							1018);
					Column.spacer(composer, SizeModifiers.height(base, 28));
					ImageVector sdCardIcon = StorageIcons.sdCard;
					// Each icon is built once and cached in a static field, and later compositions
					// reuse the cached vector. Path coordinates are in a 24 by 24 viewport.
					if (sdCardIcon == null) {
						ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.SdCard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
						int fillType = VectorDefaults.FILL_TYPE;
						SolidColorBrush fill = new SolidColorBrush(Color.BLACK);
						PathBuilder path = new PathBuilder(0);
						path.moveTo(18.0F, 2.0F);
						path.horizontalLineToRelative(-8.0F);
						path.lineTo(4.0F, 8.0F);
						path.verticalLineToRelative(12.0F);
						path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
						path.horizontalLineToRelative(12.0F);
						path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
						path.lineTo(20.0F, 4.0F);
						path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
						CommonCalls.closeMoveLine(path, 18.0F, 20.0F, 6.0F, 20.0F);
						path.lineTo(6.0F, 8.83F);
						path.lineTo(10.83F, 4.0F);
						CommonCalls.lineVerticalClose(path, 18.0F, 4.0F, 16.0F);
						CommonCalls.moveHorizontalVertical(path, 9.0F, 7.0F, 2.0F, 4.0F);
						CommonCalls.lineCloseMove(path, 9.0F, 11.0F, 12.0F, 7.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(4.0F);
						path.horizontalLineToRelative(-2.0F);
						path.close();
						CommonCalls.moveHorizontalVertical(path, 15.0F, 7.0F, 2.0F, 4.0F);
						path.horizontalLineToRelative(-2.0F);
						path.close();
						ImageVectorBuilder.addPath(builder, path.nodes, fill, 14336);
						sdCardIcon = builder.build();
						StorageIcons.sdCard = sdCardIcon;
					}
					ScreenComposablesKt.riskItem(sdCardIcon, "不兼容固件将导致设备损坏",
							"如将2.13寸固件刷入4.2寸设备（或反之）等操作，设备可能会由于底层硬件定义冲突而永久变砖。此时只能通过专用工具线刷来恢复。",
							composer, 432);
					Column.spacer(composer, SizeModifiers.height(base, spacing));
					ImageVector warningIcon = WarningIcons.warningAmber;
					if (warningIcon == null) {
						ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.WarningAmber", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
								96);
						int fillType = VectorDefaults.FILL_TYPE;
						SolidColorBrush fill = new SolidColorBrush(Color.BLACK);
						PathBuilder path = new PathBuilder(0);
						path.moveTo(12.0F, 5.99F);
						path.lineTo(19.53F, 19.0F);
						path.lineTo(4.47F, 19.0F);
						path.lineTo(12.0F, 5.99F);
						path.moveTo(12.0F, 2.0F);
						path.lineTo(1.0F, 21.0F);
						path.horizontalLineToRelative(22.0F);
						path.lineTo(12.0F, 2.0F);
						path.close();
						CommonCalls.moveHorizontalVertical(path, 13.0F, 16.0F, -2.0F, 2.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(-2.0F);
						path.close();
						path.moveTo(13.0F, 10.0F);
						path.horizontalLineToRelative(-2.0F);
						path.verticalLineToRelative(4.0F);
						path.horizontalLineToRelative(2.0F);
						path.verticalLineToRelative(-4.0F);
						path.close();
						ImageVectorBuilder.addPath(builder, path.nodes, fill, 14336);
						warningIcon = builder.build();
						WarningIcons.warningAmber = warningIcon;
					}
					ScreenComposablesKt.riskItem(warningIcon, "依然存在不可控变砖风险",
							"即使型号完全匹配，升级过程中也可能因环境干扰、通信异常等导致设备无法再次启动，请谨慎尝试。",
							composer, 432);
					Column.spacer(composer, SizeModifiers.height(base, spacing));
					ScreenComposablesKt.riskItem(LicenseIcons.license(), "固件可能涉及二次授权",
							"大部分固件在刷入后需向客服付费获取激活码，请务必提前确认相关费用，并在客服指导下操作。",
							composer, 432);
					Column.spacer(composer, SizeModifiers.height(base, 32));
					// Closes the scrolling column opened for the warning texts. The checkbox row
					// and buttons after it are siblings in the outer column, not scroll content.
					composer.end(true);
					// Used both for the spacers around the checkbox row and for the button corner
					// radius.
					float largeSpacing = 16;
					Column.spacer(composer, SizeModifiers.height(base, largeSpacing));
					Modifier rowWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
					// Used for the checkbox row's corner radius, its vertical padding and the
					// label's start padding.
					float smallSpacing = 8;
					Modifier rowClip = ClipModifiers.clip(rowWidth, RoundedShapes.rounded(smallSpacing));
					Object rememberedRowSource = composer.rememberedValue();
					InteractionSource rowSource = (InteractionSource) (rememberedRowSource == empty ? StringFormat.createInteractionSource(composer) : rememberedRowSource);
					Object rememberedToggle = composer.rememberedValue();
					if (rememberedToggle == empty) {
						// Remembered without a key, so the toggle keeps the `accepted` state it
						// captured first. The same MutableState instance must be passed on every
						// recomposition. The same holds for the setter below.
						rememberedToggle = new StateResetAction2(accepted, 29);
						composer.updateRememberedValue(rememberedToggle);
					}
					// Whole row toggles the acknowledgement checkbox
					Modifier rowModifier = Column.paddingSymmetric(FoundationModifiers.clickable(rowClip, rowSource, null, false, null, (Action) rememberedToggle, 28), 0.0F, smallSpacing, 1);
					VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
					RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.START, centerVertically, composer, 48);
					int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
					Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, rowPolicy);
					ComposerUtils.set(setLocals, composer, rowLocals);
					CommonCalls.setKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, rowMaterialized);
					boolean checked = (Boolean) accepted.getValue();
					Object rememberedSetter = composer.rememberedValue();
					if (rememberedSetter == empty) {
						rememberedSetter = new StateSetter(accepted, 14);
						composer.updateRememberedValue(rememberedSetter);
					}
					Function1 onCheckedChange = (Function1) rememberedSetter;
					float defaultSize = CheckboxDefaults.DEFAULT_SIZE;
					CompositionLocalKey localTheme = ContentColorLocals.LOCAL_THEME;
					long accent = ((ThemeValues) composer.consume(localTheme)).colors.accent;
					long halfWhite = Color.withAlpha(0.5F, white);
					long onAccent = ((ThemeValues) composer.consume(localTheme)).colors.onAccent;
					long gray = Color.GRAY;
					CheckboxColors defaults = CheckboxDefaults.defaultColors(((ThemeValues) composer.consume(localTheme)).colors);
					long transparent = Color.TRANSPARENT;
					// 16L is the unspecified color; unspecified values fall back to the defaults
					long checkedCheckmark;
					if (onAccent != 16L) {
						checkedCheckmark = onAccent;
					} else {
						checkedCheckmark = defaults.checkedCheckmarkColor;
					}
					// These three-way comparisons are only tested against 0, so each reduces to
					// "differs from 16L". One comparison per source color serves several slots.
					// For example, gray is used for all four disabled box and border slots unless
					// it equals 16L.
					int transparentOrder = transparent < 16L ? -1 : transparent == 16L ? 0 : 1;
					long uncheckedCheckmark;
					if (transparentOrder != 0) {
						uncheckedCheckmark = transparent;
					} else {
						uncheckedCheckmark = defaults.uncheckedCheckmarkColor;
					}
					int accentOrder = accent < 16L ? -1 : accent == 16L ? 0 : 1;
					long checkedBox;
					if (accentOrder != 0) {
						checkedBox = accent;
					} else {
						checkedBox = defaults.checkedBoxColor;
					}
					long uncheckedBox = transparentOrder != 0 ? transparent : defaults.uncheckedBoxColor;
					int grayOrder = gray < 16L ? -1 : gray == 16L ? 0 : 1;
					long disabledCheckedBox;
					if (grayOrder != 0) {
						disabledCheckedBox = gray;
					} else {
						disabledCheckedBox = defaults.disabledCheckedBoxColor;
					}
					long disabledUncheckedBox = transparentOrder != 0 ? transparent : defaults.disabledUncheckedBoxColor;
					long disabledIndeterminateBox = grayOrder != 0 ? gray : defaults.disabledIndeterminateBoxColor;
					long checkedBorder = accentOrder != 0 ? accent : defaults.checkedBorderColor;
					long uncheckedBorder = halfWhite != 16L ? halfWhite : defaults.uncheckedBorderColor;
					long disabledBorder = grayOrder != 0 ? gray : defaults.disabledBorderColor;
					long disabledUncheckedBorder = grayOrder != 0 ? gray : defaults.disabledUncheckedBorderColor;
					long disabledIndeterminateBorder = grayOrder != 0 ? gray : defaults.disabledIndeterminateBorderColor;
					long disabledCheckmark = onAccent == 16L ? defaults.disabledCheckmarkColor : onAccent;
					SelectionControlKt.checkbox(checked, onCheckedChange, null, false,
							new CheckboxColors(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
									disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder,
									disabledUncheckedBorder, disabledIndeterminateBorder, disabledCheckmark),
							composer, 48, 44);
					Modifier labelModifier = Column.paddingEach(base, 0.0F, 0.0F, smallSpacing, 0.0F, 11);
					long labelSize = TextUnits.sp(14);
					long labelColor = Color.withAlpha(0.95F, white);
					long labelLineHeight = TextUnits.sp(20);
					Texts.text("我已知晓可能存在的风险，并自愿承担可能导致的后果",
							labelModifier, new TextStyle(labelColor, labelSize, null, 0L, 0, labelLineHeight, null, 16646140), 0, false, 0, 0, composer, 54,
							1016);
					composer.end(true);
					Column.spacer(composer, SizeModifiers.height(base, largeSpacing));
					Modifier buttonRowModifier = Column.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 0.0F, 0.0F, gap, 7);
					RowMeasurePolicy buttonRowPolicy = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.TOP, composer, 6);
					int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap buttonRowLocals = composer.currentCompositionLocalMap();
					Modifier buttonRowMaterialized = ComposedModifiers.materialize(composer, buttonRowModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, buttonRowPolicy);
					ComposerUtils.set(setLocals, composer, buttonRowLocals);
					CommonCalls.setKeyHash(buttonRowKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, buttonRowMaterialized);
					if (!(1.0F > 0.0)) {
						PreconditionHelper.fail("invalid weight; must be greater than zero");
					}
					Weight cancelWeight = new Weight(1.0F, true);
					float buttonHeight = 54;
					Modifier cancelBackground = FoundationModifiers.background(ClipModifiers.clip(SizeModifiers.height(cancelWeight, buttonHeight), RoundedShapes.rounded(largeSpacing)), Color.withAlpha(0.12F, white), rectangle);
					// A new onCancel instance replaces the remembered click handler; an unchanged
					// one keeps it.
					boolean cancelChanged = composer.changedInstance(onCancel);
					Object rememberedCancel = composer.rememberedValue();
					if (cancelChanged || rememberedCancel == empty) {
						rememberedCancel = new ClickHandler(2, onCancel);
						composer.updateRememberedValue(rememberedCancel);
					}
					Modifier cancelModifier = FoundationModifiers.clickableSimple(cancelBackground, false, null, (Action) rememberedCancel, 15);
					MeasurePolicy cancelPolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(center, false);
					int cancelKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap cancelLocals = composer.currentCompositionLocalMap();
					Modifier cancelMaterialized = ComposedModifiers.materialize(composer, cancelModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, cancelPolicy);
					ComposerUtils.set(setLocals, composer, cancelLocals);
					CommonCalls.setKeyHash(cancelKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, cancelMaterialized);
					long cancelTextSize = TextUnits.sp(16);
					FontWeight medium = FontWeight.MEDIUM;
					Texts.text("取消", null, new TextStyle(white, cancelTextSize, medium, 0L, 0, 0L, null, 16777208), 0, false,
							0, 0, composer, 6, 1018);
					composer.end(true);
					if (!(1.0F > 0.0)) {
						PreconditionHelper.fail("invalid weight; must be greater than zero");
					}
					// The disabled look is the same colour at 0.4 alpha, with the label at 0.6
					// alpha below.
					Modifier continueBackground = FoundationModifiers.background(ClipModifiers.clip(SizeModifiers.height(new Weight(1.0F, true), buttonHeight), RoundedShapes.rounded(largeSpacing)),
							enabled ? Graphics.fromArgb(4294916912L) : Color.withAlpha(0.4F, Graphics.fromArgb(4294916912L)), rectangle);
					// The continue button is only clickable when enabled
					if (enabled) {
						// The two branches use different group keys so the composer treats them as
						// distinct. Only the enabled branch holds a remembered click handler.
						composer.startReplaceGroup(-790584350);
						boolean continueChanged = composer.changedInstance(onContinue);
						Object rememberedContinue = composer.rememberedValue();
						if (continueChanged || rememberedContinue == empty) {
							rememberedContinue = new ClickHandler(3, onContinue);
							composer.updateRememberedValue(rememberedContinue);
						}
						// `base` is reassigned here. Once enabled, it carries the continue click,
						// so it must not be reused as a plain modifier after this point.
						base = FoundationModifiers.clickableSimple(base, false, null, (Action) rememberedContinue, 15);
						composer.end(false);
					} else {
						composer.startReplaceGroup(-790582351);
						composer.end(false);
					}
					// When disabled, `base` is still the bare companion, so this adds nothing and
					// the box has no click handling.
					Modifier continueModifier = continueBackground.then(base);
					MeasurePolicy continuePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(center, false);
					int continueKeyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap continueLocals = composer.currentCompositionLocalMap();
					Modifier continueMaterialized = ComposedModifiers.materialize(composer, continueModifier);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(setMeasurePolicy, composer, continuePolicy);
					ComposerUtils.set(setLocals, composer, continueLocals);
					CommonCalls.setKeyHash(continueKeyHash, composer, setKeyHash, composer, nodeUpdate);
					ComposerUtils.set(setModifier, composer, continueMaterialized);
					// While the countdown is above zero, its value is shown in the label. For
					// example, 5 gives "继续（5）" and 0 gives plain "继续".
					String continueLabel = ScreenComposablesKt.countdown(countdown) > 0
							? StringFormat.concat("继续（", ((Number) countdown.getValue()).intValue(), "）")
							: "继续";
					long continueTextSize = TextUnits.sp(16);
					long continueColor = Color.withAlpha(enabled ? 1.0F : 0.6F, white);
					Texts.text(continueLabel, null, new TextStyle(continueColor, continueTextSize, strong, 0L, 0, 0L, null, 16777208), 0, false, 0, 0, composer, 0,
							1018);
					// These four ends close, in order, the continue box, the button row, the outer
					// column and the root box. Adding or removing a node above means adjusting
					// this chain.
					composer.end(true);
					composer.end(true);
					composer.end(true);
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				TemplateEditorUploadBitmap uploadBitmap = (TemplateEditorUploadBitmap) secondValue;
				CommandSessionBase session = (CommandSessionBase) thirdValue;
				ImageConfig imageConfig = (ImageConfig) fourthValue;
				Action onDone = (Action) firstValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					// Non-short-circuit `|` is required here. Each changed() call reads and
					// advances the composer's slot position, so `||` would skip the later calls
					// whenever an earlier key changed and misalign the slots on the next pass.
					boolean anyChanged = composer.changed(uploadBitmap) | composer.changed(session) | composer.changed(imageConfig) | composer.changedInstance(onDone);
					Object remembered = composer.rememberedValue();
					if (anyChanged || remembered == empty) {
						StateUpdateLambda updateLambda = new StateUpdateLambda(uploadBitmap, session, imageConfig, onDone, 7);
						composer.updateRememberedValue(updateLambda);
						remembered = updateLambda;
					}
					Action onClick = (Action) remembered;
					ComposableLambda content = EditorComposables.BUTTON_CONTENT;
					DividerKt.button(onClick, null, flag, null, null, null, null, null, content, composer, 805306368, 506);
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
				if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
					EditorProject project = dragState.project;
					long transparent = Color.TRANSPARENT;
					Integer zero = 0;
					FillElement fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
					// The stored flag is passed straight through as the editor's saving state, and
					// the editor fills the whole available size.
					TemplateEditorKt.templateEditor(viewModel, project, projectName, projectUri, flag, transparent, 0.0F, true, false, null, zero, fillMaxSize, composer, 14352384, 54, 768);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 4: {
				Action onClick = (Action) firstValue;
				Modifier buttonModifier = (Modifier) secondValue;
				ImageVector icon = (ImageVector) thirdValue;
				String description = (String) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					ComposableLambda content = ComposableLambdaFactory.remember(-1301085432, new ScreenView(icon, description, 1), composer);
					DividerKt.iconButton(onClick, buttonModifier, flag, null, null, content, composer, 1572864, 56);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 5: {
				Action onClick = (Action) firstValue;
				Modifier buttonModifier = (Modifier) secondValue;
				FontSpec shape = (FontSpec) thirdValue;
				PaddingValues colors = (PaddingValues) fourthValue;
				Composer composer = (Composer) composerObject;
				// The incoming changed mask is not read here; the flags come from a fixed value.
				int changedFlags = ComposerUtils.updateChangedFlags(1572913);
				DividerKt.shapedButton(onClick, buttonModifier, flag, shape, colors, composer, changedFlags);
				return unit;
			}
			case 6: {
				Function2 leading = (Function2) firstValue;
				Function2 trailing = (Function2) secondValue;
				AnimationSpec fadeSpec = (AnimationSpec) thirdValue;
				AnimationSpec sizeSpec = (AnimationSpec) fourthValue;
				Composer composer = (Composer) composerObject;
				int changed = (Integer) changedObject;
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					// The layout id "leadingIcon" tags this box so a parent measure policy can
					// find it by id.
					Modifier slotModifier = LayoutIds.layoutId(modifierCompanion, "leadingIcon");
					MeasurePolicy measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(center, false);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					CompositionLocalMap locals = composer.currentCompositionLocalMap();
					Modifier materialized = ComposedModifiers.materialize(composer, slotModifier);
					ComposeNodeFactory factory = ComposeNodeOps.CONSTRUCTOR;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposerUtils.set(ComposeNodeOps.SET_MEASURE_POLICY, composer, measurePolicy);
					ComposerUtils.set(ComposeNodeOps.SET_LOCALS, composer, locals);
					Integer keyHashValue = keyHash;
					ComposerUtils.set(ComposeNodeOps.SET_KEY_HASH, composer, keyHashValue);
					ComposerUtils.update(ComposeNodeOps.NODE_UPDATE, composer);
					ComposerUtils.set(ComposeNodeOps.SET_MODIFIER, composer, materialized);
					// With no leading slot, trailing is always shown. With only leading, flag
					// animates it in and out with fade plus expand or shrink. With both, flag
					// picks one of them without animation.
					if (leading != null) {
						// Each branch has its own group key, so switching between branches
						// discards the other branch's remembered content.
						composer.startReplaceGroup(-1776520232);
						boolean visible = flag;
						if (trailing == null) {
							composer.startReplaceGroup(-1776468989);
							Sheet.animatedVisibility(visible, null, SheetSize.fadeIn(fadeSpec, null, 14).plus(SheetSize.expand(sizeSpec, 2)),
									SheetSize.fadeOut(fadeSpec, null, 14).plus(SheetSize.shrink(sizeSpec, 2)), null,
									ComposableLambdaFactory.remember(-371859771, new ContentSlot(1, leading), composer), composer, 196608, 18);
							composer.end(false);
						} else if (visible) {
							composer.startReplaceGroup(-1775080685);
							SectionKt.provide(ComposableLambdaFactory.remember(-858426922, new ContentSlot(2, leading), composer), composer, 6);
							composer.end(false);
						} else {
							composer.startReplaceGroup(-1774951973);
							SectionKt.provide(ComposableLambdaFactory.remember(-1181060170, new ContentSlot(3, trailing), composer), composer, 6);
							composer.end(false);
						}
						composer.end(false);
					} else {
						composer.startReplaceGroup(-1774797190);
						SectionKt.provide(ComposableLambdaFactory.remember(-358394575, new ContentSlot(4, trailing), composer), composer, 6);
						composer.end(false);
					}
					composer.end(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				DialogRunner dialogRunner = (DialogRunner) firstValue;
				ConfirmContent confirmContent = (ConfirmContent) secondValue;
				ContentLambda contentLambda = (ContentLambda) thirdValue;
				FontSpec shape = (FontSpec) fourthValue;
				DialogRunner instance = DialogRunner.INSTANCE;
				DialogRunner instanceAgain = DialogRunner.INSTANCE;
				Composer composer = (Composer) composerObject;
				// As in case 5, the changed argument is ignored and a fixed mask is passed on.
				int changedFlags = ComposerUtils.updateChangedFlags(114822145);
				dialogRunner.render(flag, confirmContent, contentLambda, shape, composer, changedFlags);
				return unit;
			}
		}
	}
}
