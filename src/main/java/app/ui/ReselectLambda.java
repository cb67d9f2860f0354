/*
 * Holds up to six untyped values and, on invoke, casts them to the types that one of eight
 * composable bodies expects, chosen by kind. Kinds 0, 1, 3, 4 and 6 forward the values to another
 * composable (ToggleSwitchRow, CodeInputField, FontItemCard, Card, CommunityThumbnail) with a
 * fixed changed value. Kind 2 builds a device summary panel, kind 5 builds an offset box inside a
 * keyed movable group, and every other kind builds a row of three buttons; these three emit layout
 * nodes directly through the Composer. The typed constructors fix kind to 1, 3, 6 or 7, while the
 * two generic ones accept any kind and leave slot placement to the caller. The static cachedIcon,
 * used by kind 2, is the only state shared between instances.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import app.ble.connection.StateLambda;
import app.ui4.PreviewContent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ble.ui.ScreenComponentsKt;
import app.editor.EditorComponents;
import app.editor.TemplateEditorUserFontDraft;
import app.i18n.StringResources;
import app.ui7.ComposeComponentsKt;
import app.ui9.ScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import template.TemplateProjectInfo;

/**
 * Composable lambda whose content is selected by {@code kind}.
 */
public final class ReselectLambda implements Function2 {
	/**
	 * Values 0 to 6 select the matching case in invoke; any other value, such as the 7 set by the
	 * MutableState constructor, runs the default button row.
	 */
	public final int kind;
	/**
	 * These six slots hold a different type in each kind: titleContent, for example, is the
	 * reselect action in kind 2, a Shape in kind 4 and the first button action in the default
	 * kind. A value of the wrong type fails with ClassCastException only when invoke runs, not at
	 * construction.
	 */
	public final Object titleContent;
	public final Object bodyContent;
	public final Object label;
	public final Object state;
	public final Object first;
	public final Object second;
	// The swap icon's cache (material icons keep one such private static per icon).
	private static ImageVector cachedIcon;

    /**
     * Generic form: the caller chooses kind and must put each value in the slot that kind's case
     * casts. For example, kind 2 expects state to be the title String, titleContent a Function0,
     * and bodyContent, label, first and second to be Strings.
     */
    public ReselectLambda(Object state, Object titleContent, Object bodyContent, Object label, Object first, Object second, int kind) {
        this.kind = kind;
        this.state = state;
		this.titleContent = titleContent;
		this.bodyContent = bodyContent;
		this.label = label;
		this.first = first;
		this.second = second;
	}

    /**
     * Fixes kind 1, whose case passes bodyContent, label, first, second, state and titleContent,
     * in that order, to BleScreens.CodeInputField.
     */
    public ReselectLambda(String bodyContent, String label, String first, String second, Function1 state, Function0 titleContent,
                          int marker) {
        this.kind = 1;
        this.bodyContent = bodyContent;
		this.label = label;
		this.first = first;
		this.second = second;
		this.state = state;
		this.titleContent = titleContent;
	}

    /**
     * Fixes kind 7, which invoke routes to the default branch. titleContent and bodyContent become
     * the two plain button actions, label becomes the text that enables the submit button, and
     * state plus both MutableStates feed the submit handler.
     */
    public ReselectLambda(Function0 titleContent, Function0 bodyContent, String label, Function1 state, MutableState first,
                          MutableState second) {
        this.kind = 7;
        this.titleContent = titleContent;
		this.bodyContent = bodyContent;
		this.label = label;
		this.state = state;
		this.first = first;
		this.second = second;
	}

    /**
     * Fixes kind 3; FontItemCard receives the values in the order label, first, titleContent,
     * state, second, bodyContent.
     */
    public ReselectLambda(String label, TemplateEditorUserFontDraft first, Function0 titleContent, Function1 state,
                          Function1 second, Function0 bodyContent, int marker) {
        this.kind = 3;
        this.label = label;
		this.first = first;
		this.titleContent = titleContent;
		this.state = state;
		this.second = second;
		this.bodyContent = bodyContent;
	}

    /**
     * Fixes kind 6; CommunityThumbnail receives the project info, then the modifier from second,
     * then the four actions.
     */
    public ReselectLambda(TemplateProjectInfo state, Modifier second, Function0 titleContent, Function0 bodyContent, Function0 label, Function0 first,
                          int marker) {
        this.kind = 6;
        this.state = state;
		this.second = second;
		this.titleContent = titleContent;
		this.bodyContent = bodyContent;
		this.label = label;
		this.first = first;
	}

    /**
     * Same slot rules as the first generic constructor, with the kind taken from the last
     * argument.
     */
    public ReselectLambda(Object state, Object titleContent, Object bodyContent, Object label, Object first, Object second,
                          int marker, int kind) {
        this.kind = kind;
        this.state = state;
		this.titleContent = titleContent;
		this.bodyContent = bodyContent;
		this.label = label;
		this.first = first;
		this.second = second;
	}

@Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Values used by several cases are read once before the switch: the center alignments for
        // boxes and rows, the composer's Empty sentinel for remembered slots, the bare Modifier
        // that every node chain starts from, and the six fields.
        int kind = this.kind;
        Alignment boxCenter = Alignment.Companion.getCenter();
        Object empty = Composer.Companion.getEmpty();
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        Object state = this.state;
        Object label = this.label;
        Object bodyContent = this.bodyContent;
        Object titleContent = this.titleContent;
        switch (kind) {
            case 0:
                {
                    // Kind 0 slots: state is the Function1 and the other five are Function0
                    // values, passed to ToggleSwitchRow in field order.
                    Function1 function1 = (Function1) state;
                    Function0 titleAction = (Function0) titleContent;
                    Function0 bodyAction = (Function0) bodyContent;
                    Function0 labelAction = (Function0) label;
                    Function0 firstAction = (Function0) first;
                    Function0 secondAction = (Function0) second;
                    Composer composer = (Composer) composerArg;
                    // changedArg is not read in this case; the callee receives the same constant,
                    // run through updateChangedFlags, on every call. Kinds 1, 3, 4 and 6 work the
                    // same way, each with its own constant.
                    BleScreens.ToggleSwitchRow(function1, titleAction, bodyAction, labelAction, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(224689));
                    return unit;
                }
            case 1: {
                String bodyText = (String) bodyContent;
                String labelText = (String) label;
                String firstText = (String) first;
                String secondText = (String) second;
                Function1 onChange = (Function1) state;
                Function0 onAction = (Function0) titleContent;
                Composer composer = (Composer) composerArg;
                BleScreens.CodeInputField(bodyText, labelText, firstText, secondText, onChange, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
                return unit;
            }

            case 2: {
                String title = (String) state;
                Function0 onReselect = (Function0) titleContent;
                String subtitle = (String) bodyContent;
                String mac = (String) label;
                String firmware = (String) first;
                String screenSize = (String) second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same two-bit test as the other composable kinds: with changed = 2 the expression
                // is false, and if the composer allows skipping, the whole panel stays as
                // previously emitted.
                boolean shouldRun = (changed & 3) != 2;
                Applier<?> host = composer.getApplier();
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // The panel nests six layout nodes: a centered box, the padded outer row, the
                    // title column, the title row, the subtitle row and the details column. The
                    // endNode calls further down close them innermost first.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxCenter, false);
                    // Long.hashCode folds the long compound key into an int by XORing its high and
                    // low 32 bits; every node in this case records its own value.
                    int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    // This one factory creates all six nodes of the panel.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Every node follows one order. First startReusableNode, then createNode on first
                    // insertion or useNode to reuse the existing node. After that come the measure
                    // policy, local map, key hash and modifier setters. Each startReusableNode needs a
                    // matching close, or the nesting of every later node shifts.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    compose.Updater.set(setMeasurePolicy, composer, boxPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    compose.Updater.set(setLocalMap, composer, boxLocalMap);
                    Integer boxKeyHashValue = boxKeyHash;
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    compose.Updater.set(setCompositeKeyHash, composer, boxKeyHashValue);
                    // reconcile runs once, for the box node only; the nested nodes in this case
                    // run just the four setters.
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    compose.Updater.set(setModifier, composer, boxModifier);

                    // Outer row: title column on the left, details column on the right
                    Modifier rowPadding = compose.PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 20, 18);
                    // The padding wraps the full-width modifier, so the padded row still spans
                    // the parent's whole width.
                    MeasurePolicy outerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowAlignment, composer, 54);
                    int outerRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap outerRowLocalMap = composer.getCurrentCompositionLocalMap();
                    // The materialized modifier carries the full width and padding chosen above,
                    // so SpaceBetween places the title column and the details column at the two
                    // ends of the padded row.
                    Modifier outerRowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, outerRowPolicy);
                    compose.Updater.set(setLocalMap, composer, outerRowLocalMap);
                    compose.Updater.set(setCompositeKeyHash, composer, Integer.valueOf(outerRowKeyHash));
                    compose.Updater.set(setModifier, composer, outerRowModifier);

                    // The title column stacks the title row and the subtitle row 5 apart, aligned
                    // to the start edge.
                    MeasurePolicy titleColumnPolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(5), Alignment.Companion.getStart(), composer, 6);
                    int titleColumnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap titleColumnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier titleColumnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, titleColumnPolicy);
                    compose.Updater.set(setLocalMap, composer, titleColumnLocalMap);
                    compose.Updater.set(setCompositeKeyHash, composer, Integer.valueOf(titleColumnKeyHash));
                    compose.Updater.set(setModifier, composer, titleColumnModifier);

                    // The title row holds the title text followed by the reselect icon button,
                    // packed from the start and centered vertically.
                    MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int titleRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap titleRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier titleRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, titleRowPolicy);
                    compose.Updater.set(setLocalMap, composer, titleRowLocalMap);
                    compose.Updater.set(setCompositeKeyHash, composer, Integer.valueOf(titleRowKeyHash));
                    compose.Updater.set(setModifier, composer, titleRowModifier);
                    // The title is drawn in titleMedium with medium weight and the theme's primary
                    // color.
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleMedium();
                    FontWeight medium = FontWeight.Companion.getMedium();
                    compose.TextKt.Text(title, null, compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), 0L, null, medium, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002);

                    // The swap icon is built once and cached
                    ImageVector swapIcon = cachedIcon;
                    // cachedIcon is static, so a vector built by one instance serves every
                    // ReselectLambda. The viewport is 24 by 24 and the fill is a black SolidColor.
                    if (swapIcon == null) {
                        ImageVector.Builder builder = compose.ImageVector.Builder("Outlined.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorKt.getDefaultFillType();
                        SolidColor brush = compose.SolidColor.create(compose.Color.Black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // First subpath, traced: from (6.99,11) to (3,15) to (6.99,19), up to
                        // (6.99,16), across to (14,16), up to (14,14), back to (6.99,14), then up
                        // to (6.99,11). This draws a left-pointing arrow with its tip at x = 3 in
                        // the lower half.
                        pathBuilder.moveTo(6.99F, 11.0F);
                        pathBuilder.lineTo(3.0F, 15.0F);
                        pathBuilder.lineToRelative(3.99F, 4.0F);
                        pathBuilder.verticalLineToRelative(-3.0F);
                        pathBuilder.horizontalLineTo(14.0F);
                        pathBuilder.verticalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineTo(6.99F);
                        pathBuilder.verticalLineToRelative(-3.0F);
                        pathBuilder.close();
                        // Second subpath, traced: from (21,9) to (17.01,5), down to (17.01,8),
                        // left to (10,8), down to (10,10), right by 7.01 to (17.01,10), down to
                        // (17.01,13), then back to the tip at (21,9). This draws a right-pointing
                        // arrow in the upper half.
                        pathBuilder.moveTo(21.0F, 9.0F);
                        pathBuilder.lineToRelative(-3.99F, -4.0F);
                        pathBuilder.verticalLineToRelative(3.0F);
                        pathBuilder.horizontalLineTo(10.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(7.01F);
                        pathBuilder.verticalLineToRelative(3.0F);
                        pathBuilder.lineTo(21.0F, 9.0F);
                        pathBuilder.close();
                        // Both subpaths go in as one node list, so they share the single brush.
                        compose.ImageVector.addPath(builder, pathBuilder.getNodes(), brush, 14336);
                        swapIcon = builder.build();
                        // Publishing the built vector here is what lets every later composition
                        // skip the path building above.
                        cachedIcon = swapIcon;
                    }

                    // The content description and the tooltip use the same resource key, each
                    // looked up through StringResources with no format arguments.
                    String reselectLabel = StringResources.getString("重选固件类型", new Object[0], composer);
                    long iconTint = compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    String reselectTooltip = StringResources.getString("重选固件类型", new Object[0], composer);
                    // The button is 36 square, tinted with the primary color, and receives
                    // onReselect as its action.
                    ComposeComponentsKt.TooltipIconButton(swapIcon, reselectLabel, onReselect, compose.SizeKt.size(modifier, 36), false, iconTint, reselectTooltip, 1, null,
                            null, null, composer, 3072, 0, 3856);
                    // Closes the title row; the title column stays open for the subtitle row that
                    // follows.
                    composer.endNode();

                    // This spacing of 6 is shared by the subtitle row and the details column.
                    float spacing = 6;
                    MeasurePolicy subtitleRowPolicy = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(spacing), rowAlignment, composer, 54);
                    int subtitleRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap subtitleRowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier subtitleRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, subtitleRowPolicy);
                    compose.Updater.set(setLocalMap, composer, subtitleRowLocalMap);
                    compose.Updater.set(setCompositeKeyHash, composer, Integer.valueOf(subtitleRowKeyHash));
                    compose.Updater.set(setModifier, composer, subtitleRowModifier);
                    // A size-7 circle Surface in the primary color forms the dot placed before the
                    // subtitle.
                    Shape dotShape = RoundedCornerShapeKt.getCircleShape();
                    long dotColor = compose.ColorScheme.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
                    compose.SurfaceKt.Surface(compose.SizeKt.size(modifier, 7), dotShape, dotColor, 0L, 0.0F, 0.0F, null, ScreenComponentsKt.getSurfaceContent(), composer,
                            12582918, 120);
                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
                    FontWeight regular = FontWeight.Companion.getNormal();
                    // The subtitle uses bodyMedium, normal weight, and the secondary color passed
                    // through Color.copy with 0.85.
                    compose.TextKt.Text(subtitle, null, compose.Color.copy(0.85F, compose.ColorScheme.getSecondary(MaterialTheme.INSTANCE.getColorScheme(composer, 6))), 0L, null, regular, null, 0L, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 1572864, 0, 131002);
                    // The first endNode closes the subtitle row and the second closes the title
                    // column, returning to the outer row for the details column.
                    composer.endNode();
                    composer.endNode();

                    // The details column aligns its children to the end edge, so the MAC, firmware
                    // and screen-size entries line up there, 6 apart.
                    Alignment.Horizontal detailsAlignment = Alignment.Companion.getEnd();
                    MeasurePolicy detailsPolicy = ColumnKt.columnMeasurePolicy(compose.Arrangement.spacedBy(spacing), detailsAlignment, composer, 54);
                    int detailsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap detailsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier detailsModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    compose.Updater.set(setMeasurePolicy, composer, detailsPolicy);
                    compose.Updater.set(setLocalMap, composer, detailsLocalMap);
                    compose.Updater.set(setCompositeKeyHash, composer, Integer.valueOf(detailsKeyHash));
                    compose.Updater.set(setModifier, composer, detailsModifier);
                    // The MAC label is a literal rather than a resource lookup, and mac is shown
                    // as passed, with no fallback.
                    ScreenComponentsKt.TitledText("MAC", mac, composer, 6);
                    String firmwareLabel = StringResources.getString("固件", new Object[0], composer);
                    // A null firmware is replaced by a string looked up under its own resource
                    // key. Each branch opens a replace group with a distinct key, even the empty
                    // one for a non-null value, so when firmware flips between null and non-null
                    // the composer sees a different group and does not reuse the other branch's
                    // slots.
                    if (firmware == null) {
                        composer.startReplaceGroup(133241400);
                        firmware = StringResources.getString("未知", new Object[0], composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(133241028);
                        composer.endReplaceGroup();
                    }
                    ScreenComponentsKt.TitledText(firmwareLabel, firmware, composer, 0);
                    String screenSizeLabel = StringResources.getString("屏幕尺寸", new Object[0], composer);
                    // Same null fallback and paired replace groups for the screen size, with keys
                    // distinct from the firmware ones so the two fallbacks never share slots.
                    if (screenSize == null) {
                        composer.startReplaceGroup(133244408);
                        screenSize = StringResources.getString("未知", new Object[0], composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(133243819);
                        composer.endReplaceGroup();
                    }
                    ScreenComponentsKt.TitledText(screenSizeLabel, screenSize, composer, 0);
                    // Closes the details column, the outer row and the box, which balances the six
                    // startReusableNode calls of this case.
                    composer.endNode(); composer.endNode(); composer.endNode();
                } else {
                    // Reached when the skip test allows skipping; the whole panel, including its
                    // icon button, is left as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3:
                {
					String fontLabel = (String) label;
					TemplateEditorUserFontDraft fontDraft = (TemplateEditorUserFontDraft) first;
					Function0 titleAction = (Function0) titleContent;
					Function1 onState = (Function1) state;
					Function1 onSecond = (Function1) second;
					Function0 bodyAction = (Function0) bodyContent;
					Composer composer = (Composer) composerArg;
					EditorComponents.FontItemCard(fontLabel, fontDraft, titleAction, onState, onSecond, bodyAction, composer,
						RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
				}

				case 4: {
                    // material3 Card's restart lambda, merged here: the first commit's DividerKt holds
                    // material3's buttons (the default kind's ActionButton = TextButton, ToggleButton =
                    // Button), and ActionPanel's six arguments are Card's, in Card's order (modifier,
                    // shape, colors, elevation, border, content). GUESS: that it is Card (the types
                    // were FontSpec, ItemFilter, ItemStyle, ComposeOptions, names in no other file).
                    Modifier panelModifier = (Modifier) state;
                    // If any of the six slots holds another type, the cast throws before Card is
                    // called, so a kind-4 instance built through a generic constructor must follow
                    // this exact slot order.
                    Shape fontSpec = (Shape) titleContent;
                    CardColors itemFilter = (CardColors) bodyContent;
                    CardElevation itemStyle = (CardElevation) label;
                    BorderStroke options = (BorderStroke) first;
                    Function3 placement = (Function3) second;
                    Composer composer = (Composer) composerArg;
                    compose.CardKt.Card(panelModifier, fontSpec, itemFilter, itemStyle, options, placement, composer,
                        RecomposeScopeImplKt.updateChangedFlags(196609), 0);
                    return unit;
                }

                case 5: {
                    // Kind 5 slots: state is the size state given to the positioning callback;
                    // titleContent and bodyContent are the x and y States passed to the offset
                    // callback; label is the State whose integer keys the movable group; first is
                    // the content lambda and second is the receiver it is invoked with.
                    MutableState sizeState = (MutableState) state;
                    State offsetX = (State) titleContent;
                    State offsetY = (State) bodyContent;
                    State groupKey = (State) label;
                    Function3 content = (Function3) first;
                    Object scope = second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    Applier<?> host = composer.getApplier();
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        // The positioning callback is created once, while the slot still holds
                        // Empty, and is not rebuilt if a different sizeState arrives later.
                        Object onPositioned = composer.rememberedValue();
                        if (onPositioned == empty) {
                            onPositioned = new PreviewContent(sizeState, 14);
                            composer.updateRememberedValue(onPositioned);
                        }
                        // onGloballyPositioned gives the callback the outer box's layout
                        // coordinates after layout; the box itself centers its child.
                        Modifier positionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) onPositioned);
                        MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxCenter, false);
                        int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap outerLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, positionedModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        compose.Updater.set(setMeasurePolicy, composer, outerPolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        compose.Updater.set(setLocalMap, composer, outerLocalMap);
                        Integer outerKeyHashValue = outerKeyHash;
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        compose.Updater.set(setCompositeKeyHash, composer, outerKeyHashValue);
                        compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        compose.Updater.set(setModifier, composer, outerModifier);
                        // Reading groupKey's value during composition ties this scope to that
                        // State. The movable group's data key is the integer value, so a change
                        // from key 3 to key 4 makes the composer treat the inner box as new
                        // content instead of reusing the slots kept under key 3.
                        composer.startMovableGroup(-1350495383, ((Number) groupKey.getValue()).intValue());
                        // The bitwise | makes both changed calls run every time. Each call
                        // consumes a slot, and a short-circuit || would skip the second call
                        // whenever offsetX changed, misaligning every slot after it.
                        boolean offsetChanged = composer.changed(offsetX) | composer.changed(offsetY);
                        Object offsetCallback = composer.rememberedValue();
                        // The offset callback is rebuilt on first composition or when either State
                        // object differs from the previous composition.
                        if (offsetChanged || offsetCallback == empty) {
                            offsetCallback = new StateLambda(offsetX, offsetY, 1);
                            composer.updateRememberedValue(offsetCallback);
                        }
                        // The lambda overload of offset is evaluated during layout rather than
                        // here, so the offset is resolved at placement time.
                        Modifier offsetModifier = OffsetKt.offset(modifier, (Function1) offsetCallback);
                        MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxCenter, false);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, offsetModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        compose.Updater.set(setMeasurePolicy, composer, innerPolicy);
                        compose.Updater.set(setLocalMap, composer, innerLocalMap);
                        compose.Updater.set(setCompositeKeyHash, composer, Integer.valueOf(innerKeyHash));
                        compose.Updater.reconcile(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        compose.Updater.set(setModifier, composer, innerModifier);
                        // content runs inside the inner node, with scope as its receiver and a
                        // fixed changed value of 6.
                        content.invoke(scope, composer, Integer.valueOf(6));
                        // Closing order is inner node, movable group, outer node, the reverse of
                        // how they were opened; closing the group before the inner node would
                        // unbalance the slot table.
                        composer.endNode();
                        composer.endMovableGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }

            case 6:
                {
                    TemplateProjectInfo project = (TemplateProjectInfo) state;
                    Modifier thumbnailModifier = (Modifier) second;
                    Function0 titleAction = (Function0) titleContent;
                    Function0 bodyAction = (Function0) bodyContent;
                    Function0 labelAction = (Function0) label;
                    Function0 firstAction = (Function0) first;
                    Composer composer = (Composer) composerArg;
                    ScreenComposablesKt.CommunityThumbnail(project, thumbnailModifier, titleAction, bodyAction, labelAction, firstAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    // Default slots: titleContent and bodyContent are the two plain button
                    // actions, label is the text that gates the submit button, state is the
                    // callback the submit handler receives, and first and second are the two
                    // MutableStates it also receives.
                    Function0 action = (Function0) titleContent;
                    Function0 secondAction = (Function0) bodyContent;
                    String tag = (String) label;
                    Function1 toggleAction = (Function1) state;
                    MutableState sizeState = (MutableState) first;
                    MutableState isMegaMode = (MutableState) second;
                    Composer c = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    boolean shouldRun = (flags & 3) != 2;
                    int bits = flags & 1;
                    Applier<?> host = c.getApplier();
                    // Same skip test as kinds 2 and 5; when it allows skipping, all three buttons
                    // stay as previously emitted.
                    if (c.shouldExecute(shouldRun, bits)) {
                        // The outer row fills the parent's width. The leading
                        // button comes first, followed by an inner row spaced by 8 that holds the
                        // trailing and submit buttons.
                        Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowAlignment, c, 54);
                        int hashCode = Long.hashCode(c.getCompoundKeyHash());
                        CompositionLocalMap localMap = c.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(c, fullWidth);
                        // buttonColors holds the layout-node factory from getConstructor, and it
                        // creates both row nodes in this branch.
                        Function0 buttonColors = ComposeUiNode.Companion.getConstructor();
                        c.startReusableNode();
                        if (c.getInserting()) {
                            c.createNode(buttonColors);
                        } else {
                            c.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        compose.Updater.set(setMeasurePolicy, c, rowMeasure);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        compose.Updater.set(setLocalMap, c, localMap);
                        Integer hashCodeValue = hashCode;
                        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        compose.Updater.set(setCompositeKeyHash, c, hashCodeValue);
                        // As in kind 2, reconcile runs only for the outer node.
                        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), c);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        compose.Updater.set(setModifier, c, materialized);
                        // The first button sits at the start of the outer row, and SpaceBetween
                        // pushes the inner row to the end.
                        compose.ButtonKt.TextButton(action, null, false, null, null, null, (Function3) ScreenComposablesKt.getLeadingButtonContent(),
                                c, 805306368, 510);
                        MeasurePolicy innerRowMeasure = RowKt.rowMeasurePolicy(compose.Arrangement.spacedBy(8), rowAlignment, c, 54);
                        int hashCode2 = Long.hashCode(c.getCompoundKeyHash());
                        CompositionLocalMap innerLocalMap = c.getCurrentCompositionLocalMap();
                        // The inner row's modifier is the bare Modifier with no size, so the row
                        // takes only the width of its two buttons.
                        Modifier innerMaterialized = ComposedModifierKt.materializeModifier(c, modifier);
                        c.startReusableNode();
                        if (c.getInserting()) {
                            c.createNode(buttonColors);
                        } else {
                            c.useNode();
                        }
                        compose.Updater.set(setMeasurePolicy, c, innerRowMeasure);
                        compose.Updater.set(setLocalMap, c, innerLocalMap);
                        compose.Updater.set(setCompositeKeyHash, c, Integer.valueOf(hashCode2));
                        compose.Updater.set(setModifier, c, innerMaterialized);
                        compose.ButtonKt.TextButton(secondAction, null, false, null, null, null, (Function3) ScreenComposablesKt.getTrailingButtonContent(), c, 805306368,
                                510);
                        // Submit is enabled only when tag has a non-whitespace character: "" and "
                        // " disable it, while " ok" enables it.
                        boolean enabled = !StringsKt.isBlank(tag);
                        // | again keeps both changed calls running so the slot count stays fixed.
                        // The handler is rebuilt when toggleAction or tag changes, but not when
                        // either MutableState is replaced.
                        boolean inputsChanged = c.changed(toggleAction) | c.changed(tag);
                        Object submit = c.rememberedValue();
                        if (inputsChanged || submit == empty) {
                            submit = new StateUpdateLambda(toggleAction, tag, sizeState, isMegaMode, 14);
                            c.updateRememberedValue(submit);
                        }

                        compose.ButtonKt.Button((Function0) submit, null, enabled, null, null, null, null, null, (Function3) ScreenComposablesKt.getSubmitButtonContent(),
                                c, 805306368, 506);
                        // Closes the inner row, then the outer row, matching the two
                        // startReusableNode calls of this branch.
                        c.endNode();
                        c.endNode();
                    } else {
                        c.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
