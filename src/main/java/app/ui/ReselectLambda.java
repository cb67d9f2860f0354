package app.ui;

import app.actions.ActionFunction;
import app.ble.connection.DividerKt;
import app.ble.connection.ItemFilter;
import app.ble.connection.ItemStyle;
import app.ble.connection.StateLambda;
import app.ble.connection.SurfaceKt;
import app.ble.connection.TextKt;
import app.ble.connection.TooltipScope;
import app.ble.ui.ScreenComponentsKt;
import app.buttons.ActionButtonKt;
import app.compose.Composer;
import app.compose.ComposerDefaults;
import app.compose.ComposerEmpty;
import app.compose.ComposerUtils;
import app.compose.CompositionLocalMap;
import app.compose.MutableState;
import app.compose.ReadableState;
import app.compose.node.ButtonColors;
import app.compose.node.ColorTokens;
import app.compose.node.ComposeHost;
import app.compose.node.ComposeNodeSetter;
import app.compose.node.ComposeNodeUpdater;
import app.editor.EditorComponents;
import app.editor.TemplateEditorUserFontDraft;
import app.errors.ComposeError;
import app.errors.ComposeOptions;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.graphics.BitmapResults;
import app.graphics.ColorKt;
import app.graphics.FontSpec;
import app.graphics.SolidColorBrush;
import app.i18n.StringResources;
import app.icons.DefaultTint;
import app.icons.ImageVector;
import app.icons.ImageVectorBuilder;
import app.icons.PathBuilder;
import app.layout.Arrangement;
import app.layout.BoxMeasurePolicies;
import app.layout.ColorFactory;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.PaddingModifiers;
import app.layout.RowMeasurePolicy;
import app.layout.SizeModifiers;
import app.layout.measure.LayoutModifiers;
import app.layout.measure.MeasurePolicy;
import app.modifier.Alignment;
import app.modifier.BoxAlignment;
import app.modifier.HorizontalAlignment;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.modifier.VerticalAlignment;
import app.project.TextStyle;
import app.render.BlurRenderer;
import app.ui9.ScreenComposablesKt;
import app.ui4.StateSetter;
import app.text.StringUtils;
import app.theme.AppTheme;
import app.units.Dp;
import app.units.DpShapes;
import lazy.LayoutState;
import lazy.Unit;
import template.TemplateProjectInfo;

/**
 * Composable lambda whose content is selected by {@code kind}.
 */
public final class ReselectLambda implements Function2 {
	/**
	 * The seven slots are shared by every kind and hold different types in each branch, so their
	 * names fit only loosely. Each branch of invoke casts them back. A slot filled with the wrong
	 * type fails with ClassCastException when the lambda is invoked, not when it is built.
	 */
	public final int kind;
	public final Object titleContent;
	public final Object bodyContent;
	public final Object label;
	public final Object state;
	public final Object first;
	public final Object second;

    /**
     * The caller picks kind here. The argument order must match the casts that branch applies in
     * invoke.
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
     * Fixes kind 1, the code input field. In that branch state is read as the change callback and
     * titleContent as the action.
     */
    public ReselectLambda(String bodyContent, String label, String first, String second, Function1 state, Action titleContent,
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
     * Fixes kind 7. There is no case 7 in invoke, so this kind runs the default branch.
     */
    public ReselectLambda(Action titleContent, Action bodyContent, String label, Function1 state, MutableState first,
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
     * Fixes kind 3, the font item card. first carries the font draft and label the font label.
     */
    public ReselectLambda(String label, TemplateEditorUserFontDraft first, Action titleContent, Function1 state,
                          Function1 second, Action bodyContent, int marker) {
        this.kind = 3;
        this.label = label;
		this.first = first;
		this.titleContent = titleContent;
		this.state = state;
		this.second = second;
		this.bodyContent = bodyContent;
	}

    /**
     * Fixes kind 6. The thumbnail modifier goes into second, which is the slot invoke reads it
     * from.
     */
    public ReselectLambda(TemplateProjectInfo state, Modifier second, Action titleContent, Action bodyContent, Action label, Action first,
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
     * Same slot order as the first constructor, with kind stored unchanged. second must pass
     * whatever cast the chosen branch applies to it.
     */
    public ReselectLambda(Object state, Object titleContent, Object bodyContent, Object label, Object first, LayoutState second,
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
        int kind = this.kind;
        BoxAlignment boxCenter = Alignment.boxCenter;
        ComposerDefaults empty = ComposerEmpty.INSTANCE;
        VerticalAlignment rowAlignment = Alignment.rowAlignment;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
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
                    Function1 function1 = (Function1) state;
                    Action titleAction = (Action) titleContent;
                    Action bodyAction = (Action) bodyContent;
                    Action labelAction = (Action) label;
                    Action firstAction = (Action) first;
                    Action secondAction = (Action) second;
                    Composer composer = (Composer) composerArg;
                    BleScreens.ToggleSwitchRow(function1, titleAction, bodyAction, labelAction, firstAction, secondAction, composer, ComposerUtils.key(224689));
                    return unit;
                }
            case 1: {
                String bodyText = (String) bodyContent;
                String labelText = (String) label;
                String firstText = (String) first;
                String secondText = (String) second;
                Function1 onChange = (Function1) state;
                Action onAction = (Action) titleContent;
                Composer composer = (Composer) composerArg;
                BleScreens.CodeInputField(bodyText, labelText, firstText, secondText, onChange, onAction, composer, ComposerUtils.key(196609));
                return unit;
            }

            case 2: {
                String title = (String) state;
                Action onReselect = (Action) titleContent;
                String subtitle = (String) bodyContent;
                String mac = (String) label;
                String firmware = (String) first;
                String screenSize = (String) second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body is skipped only when the low two bits of changed equal 2 and
                // shouldExecute agrees. skipToGroupEnd then keeps the content emitted earlier.
                boolean shouldRun = (changed & 3) != 2;
                ComposeHost host = composer.host;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    MeasurePolicy boxPolicy = BoxMeasurePolicies.measure(boxCenter, false);
                    int boxKeyHash = Long.hashCode(composer.contextId);
                    CompositionLocalMap boxLocalMap = composer.localMap();
                    Modifier boxModifier = ModifierFactory.materialize(composer, modifier);
                    ButtonColors nodeFactory = ColorTokens.nodeFactory;
                    // Every node follows one order. First startNode, then createNode on first
                    // insertion or useNode to reuse the existing node. After that come the measure
                    // policy, local map, key hash and modifier setters. Each startNode needs a
                    // matching close, or the nesting of every later node shifts.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy = ColorTokens.setMeasurePolicy;
                    ComposerUtils.set(setMeasurePolicy, composer, boxPolicy);
                    ComposeNodeSetter setLocalMap = ColorTokens.setLocalMap;
                    ComposerUtils.set(setLocalMap, composer, boxLocalMap);
                    Integer boxKeyHashValue = boxKeyHash;
                    ComposeNodeSetter setCompositeKeyHash = ColorTokens.setCompositeKeyHash;
                    ComposerUtils.set(setCompositeKeyHash, composer, boxKeyHashValue);
                    ComposeNodeUpdater updater = ColorTokens.updater;
                    ComposerUtils.initNode(updater, composer);
                    ComposeNodeSetter setModifier = ColorTokens.setModifier;
                    ComposerUtils.set(setModifier, composer, boxModifier);

                    // Outer row: title column on the left, details column on the right
                    Modifier rowPadding = PaddingModifiers.padding(SizeModifiers.weight(modifier, 1.0F), 20, 18);
                    // The padding wraps the weighted modifier, so the padded row still claims
                    // weight 1 of the parent's free space.
                    RowMeasurePolicy outerRowPolicy = ColorFactory.rowMeasure(Arrangement.start, rowAlignment, composer, 54);
                    int outerRowKeyHash = Long.hashCode(composer.contextId);
                    CompositionLocalMap outerRowLocalMap = composer.localMap();
                    Modifier outerRowModifier = ModifierFactory.materialize(composer, rowPadding);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, outerRowPolicy);
                    ComposerUtils.set(setLocalMap, composer, outerRowLocalMap);
                    ComposeError.applyCompositeKeyHash(outerRowKeyHash, composer, setCompositeKeyHash, composer, updater);
                    ComposerUtils.set(setModifier, composer, outerRowModifier);

                    // The title column stacks the title row and the subtitle row with spacedBy(5)
                    // between them.
                    ColumnMeasurePolicy titleColumnPolicy = ColumnLayout.columnMeasure(Arrangement.spacedBy(5), Alignment.columnAlignment, composer, 6);
                    int titleColumnKeyHash = Long.hashCode(composer.contextId);
                    CompositionLocalMap titleColumnLocalMap = composer.localMap();
                    Modifier titleColumnModifier = ModifierFactory.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, titleColumnPolicy);
                    ComposerUtils.set(setLocalMap, composer, titleColumnLocalMap);
                    ComposeError.applyCompositeKeyHash(titleColumnKeyHash, composer, setCompositeKeyHash, composer, updater);
                    ComposerUtils.set(setModifier, composer, titleColumnModifier);

                    RowMeasurePolicy titleRowPolicy = ColorFactory.rowMeasure(Arrangement.headerArrangement, rowAlignment, composer, 48);
                    int titleRowKeyHash = Long.hashCode(composer.contextId);
                    CompositionLocalMap titleRowLocalMap = composer.localMap();
                    Modifier titleRowModifier = ModifierFactory.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, titleRowPolicy);
                    ComposerUtils.set(setLocalMap, composer, titleRowLocalMap);
                    ComposeError.applyCompositeKeyHash(titleRowKeyHash, composer, setCompositeKeyHash, composer, updater);
                    ComposerUtils.set(setModifier, composer, titleRowModifier);
                    // The title is drawn in the primary color with medium weight in the theme's
                    // title style.
                    TextStyle titleStyle = DividerKt.typography(composer).titleStyle;
                    AppTheme medium = AppTheme.medium;
                    TextKt.Text(title, null, DividerKt.colors(composer).primary, 0L, null, medium, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                            1572864, 0, 131002);

                    // The swap icon is built once and cached
                    ImageVector swapIcon = BlurRenderer.cachedIcon;
                    // The icon is built only while the static cache is null. Path edits therefore
                    // take effect only on the first build in a process, and every later
                    // composition reuses that vector.
                    if (swapIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultTint = DefaultTint.value;
                        SolidColorBrush brush = new SolidColorBrush(ColorKt.baseColor);
                        PathBuilder pathBuilder = new PathBuilder(0);
                        pathBuilder.moveTo(6.99F, 11.0F);
                        pathBuilder.lineTo(3.0F, 15.0F);
                        pathBuilder.curveTo(3.99F, 4.0F);
                        pathBuilder.horizontalLineToRelative(-3.0F);
                        pathBuilder.horizontalLineTo(14.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineTo(6.99F);
                        pathBuilder.horizontalLineToRelative(-3.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(21.0F, 9.0F);
                        pathBuilder.curveTo(-3.99F, -4.0F);
                        pathBuilder.horizontalLineToRelative(3.0F);
                        pathBuilder.horizontalLineTo(10.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.verticalLineTo(7.01F);
                        pathBuilder.horizontalLineToRelative(3.0F);
                        pathBuilder.lineTo(21.0F, 9.0F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, brush, 14336);
                        swapIcon = builder.build();
                        BlurRenderer.cachedIcon = swapIcon;
                    }

                    // The same resource key is fetched twice, once for the visible label and once
                    // for the tooltip. Changing one key without the other makes them differ.
                    String reselectLabel = StringResources.getString("重选固件类型", new Object[0], composer);
                    long iconTint = DividerKt.colors(composer).primary;
                    String reselectTooltip = StringResources.getString("重选固件类型", new Object[0], composer);
                    // The button is sized 36, tinted primary, and gets onReselect as its action.
                    ActionButtonKt.actionButton(swapIcon, reselectLabel, onReselect, SizeModifiers.size(modifier, 36), false, iconTint, reselectTooltip, 1, null,
                            null, null, composer, 3072, 0, 3856);
                    // Closes the title row. The title column stays open for the subtitle row.
                    composer.endNode(true);

                    // spacing is shared by the subtitle row and the details column, so changing it
                    // moves both.
                    float spacing = 6;
                    RowMeasurePolicy subtitleRowPolicy = ColorFactory.rowMeasure(Arrangement.spacedBy(spacing), rowAlignment, composer, 54);
                    int subtitleRowKeyHash = Long.hashCode(composer.contextId);
                    CompositionLocalMap subtitleRowLocalMap = composer.localMap();
                    Modifier subtitleRowModifier = ModifierFactory.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, subtitleRowPolicy);
                    ComposerUtils.set(setLocalMap, composer, subtitleRowLocalMap);
                    ComposeError.applyCompositeKeyHash(subtitleRowKeyHash, composer, setCompositeKeyHash, composer, updater);
                    ComposerUtils.set(setModifier, composer, subtitleRowModifier);
                    // A 7-unit circle in the primary color is drawn before the subtitle text.
                    Dp dotShape = DpShapes.circleSize;
                    long dotColor = DividerKt.colors(composer).primary;
                    SurfaceKt.Surface(SizeModifiers.size(modifier, 7), dotShape, dotColor, 0L, 0.0F, 0.0F, null, ScreenComponentsKt.surfaceContent, composer,
                            12582918, 120);
                    TextStyle bodyStyle = DividerKt.typography(composer).bodyStyle;
                    AppTheme regular = AppTheme.regular;
                    // The subtitle uses the secondary color at 0.85 alpha.
                    TextKt.Text(subtitle, null, ColorKt.copyWithAlpha(0.85F, DividerKt.colors(composer).secondary), 0L, null, regular, null, 0L, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 1572864, 0, 131002);
                    // The first close ends the subtitle row and the second ends the title column.
                    // The outer row and the box stay open for the details column.
                    composer.endNode(true);
                    composer.endNode(true);

                    HorizontalAlignment detailsAlignment = Alignment.detailsAlignment;
                    ColumnMeasurePolicy detailsPolicy = ColumnLayout.columnMeasure(Arrangement.spacedBy(spacing), detailsAlignment, composer, 54);
                    int detailsKeyHash = Long.hashCode(composer.contextId);
                    CompositionLocalMap detailsLocalMap = composer.localMap();
                    Modifier detailsModifier = ModifierFactory.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, detailsPolicy);
                    ComposerUtils.set(setLocalMap, composer, detailsLocalMap);
                    ComposeError.applyCompositeKeyHash(detailsKeyHash, composer, setCompositeKeyHash, composer, updater);
                    ComposerUtils.set(setModifier, composer, detailsModifier);
                    // mac is shown as given. Unlike firmware and screen size, it gets no fallback
                    // when null.
                    ScreenComponentsKt.TitledText("MAC", mac, composer, 6);
                    String firmwareLabel = StringResources.getString("固件", new Object[0], composer);
                    // A null firmware shows the unknown-value resource text instead. The two
                    // branches open different group keys, so switching between null and non-null
                    // replaces the group instead of reusing its slots.
                    if (firmware == null) {
                        composer.startReplaceableGroup(133241400);
                        firmware = StringResources.getString("未知", new Object[0], composer);
                        composer.endNode(false);
                    } else {
                        composer.startReplaceableGroup(133241028);
                        composer.endNode(false);
                    }
                    ScreenComponentsKt.TitledText(firmwareLabel, firmware, composer, 0);
                    String screenSizeLabel = StringResources.getString("屏幕尺寸", new Object[0], composer);
                    // Same pattern as firmware, with its own pair of group keys.
                    if (screenSize == null) {
                        composer.startReplaceableGroup(133244408);
                        screenSize = StringResources.getString("未知", new Object[0], composer);
                        composer.endNode(false);
                    } else {
                        composer.startReplaceableGroup(133243819);
                        composer.endNode(false);
                    }
                    ScreenComponentsKt.TitledText(screenSizeLabel, screenSize, composer, 0);
                    // Closes the three scopes still open here: the details column, the outer row
                    // and the box.
                    ComposeError.endScope(composer, true, true, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3:
                {
					String fontLabel = (String) label;
					TemplateEditorUserFontDraft fontDraft = (TemplateEditorUserFontDraft) first;
					Action titleAction = (Action) titleContent;
					Function1 onState = (Function1) state;
					Function1 onSecond = (Function1) second;
					Action bodyAction = (Action) bodyContent;
					Composer composer = (Composer) composerArg;
					EditorComponents.FontItemCard(fontLabel, fontDraft, titleAction, onState, onSecond, bodyAction, composer,
						ComposerUtils.key(1));
                    return unit;
				}

				case 4: {
                    Modifier panelModifier = (Modifier) state;
                    FontSpec fontSpec = (FontSpec) titleContent;
                    ItemFilter itemFilter = (ItemFilter) bodyContent;
                    ItemStyle itemStyle = (ItemStyle) label;
                    ComposeOptions options = (ComposeOptions) first;
                    ActionFunction placement = (ActionFunction) second;
                    Composer composer = (Composer) composerArg;
                    DividerKt.ActionPanel(panelModifier, fontSpec, itemFilter, itemStyle, options, placement, composer,
                        ComposerUtils.key(196609));
                    return unit;
                }

                case 5: {
                    MutableState sizeState = (MutableState) state;
                    ReadableState offsetX = (ReadableState) titleContent;
                    ReadableState offsetY = (ReadableState) bodyContent;
                    ReadableState groupKey = (ReadableState) label;
                    ActionFunction content = (ActionFunction) first;
                    TooltipScope scope = (TooltipScope) second;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldRun = (changed & 3) != 2;
                    ComposeHost host = composer.host;
                    if (composer.shouldExecute(changed & 1, shouldRun)) {
                        // This is remembered with no key. The positioning callback is therefore
                        // created once and keeps writing into the sizeState it first received.
                        Object onPositioned = composer.rememberedValue();
                        if (onPositioned == empty) {
                            onPositioned = new StateSetter(sizeState, 14);
                            composer.updateRememberedValue(onPositioned);
                        }
                        // The outer box reports its global position through this callback, which
                        // updates sizeState.
                        Modifier positionedModifier = LayoutModifiers.onGloballyPositioned(modifier, (Function1) onPositioned);
                        MeasurePolicy outerPolicy = BoxMeasurePolicies.measure(boxCenter, false);
                        int outerKeyHash = Long.hashCode(composer.contextId);
                        CompositionLocalMap outerLocalMap = composer.localMap();
                        Modifier outerModifier = ModifierFactory.materialize(composer, positionedModifier);
                        ButtonColors nodeFactory = ColorTokens.nodeFactory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter setMeasurePolicy = ColorTokens.setMeasurePolicy;
                        ComposerUtils.set(setMeasurePolicy, composer, outerPolicy);
                        ComposeNodeSetter setLocalMap = ColorTokens.setLocalMap;
                        ComposerUtils.set(setLocalMap, composer, outerLocalMap);
                        Integer outerKeyHashValue = outerKeyHash;
                        ComposeNodeSetter setCompositeKeyHash = ColorTokens.setCompositeKeyHash;
                        ComposerUtils.set(setCompositeKeyHash, composer, outerKeyHashValue);
                        ComposeNodeUpdater updater = ColorTokens.updater;
                        ComposerUtils.initNode(updater, composer);
                        ComposeNodeSetter setModifier = ColorTokens.setModifier;
                        ComposerUtils.set(setModifier, composer, outerModifier);
                        // The group key comes from groupKey's current value, which must be a
                        // Number. When that value changes, the content below is treated as a new
                        // group and its remembered values are rebuilt.
                        composer.startGroup(-1350495383, ((Number) groupKey.getValue()).intValue());
                        // The non-short-circuit | makes both changed() calls run on every pass, so
                        // each input is recorded. With || the second call would be skipped
                        // whenever the first reported a change. The offset callback is rebuilt
                        // when either offset changes.
                        boolean offsetChanged = composer.changed(offsetX) | composer.changed(offsetY);
                        Object offsetCallback = composer.rememberedValue();
                        if (offsetChanged || offsetCallback == empty) {
                            offsetCallback = new StateLambda(offsetX, offsetY, 1);
                            composer.updateRememberedValue(offsetCallback);
                        }
                        Modifier offsetModifier = BitmapResults.bitmapPainter(modifier, (Function1) offsetCallback);
                        MeasurePolicy innerPolicy = BoxMeasurePolicies.measure(boxCenter, false);
                        int innerKeyHash = Long.hashCode(composer.contextId);
                        CompositionLocalMap innerLocalMap = composer.localMap();
                        Modifier innerModifier = ModifierFactory.materialize(composer, offsetModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, innerPolicy);
                        ComposerUtils.set(setLocalMap, composer, innerLocalMap);
                        ComposeError.applyCompositeKeyHash(innerKeyHash, composer, setCompositeKeyHash, composer, updater);
                        ComposerUtils.set(setModifier, composer, innerModifier);
                        // The content runs inside the inner box, with scope passed as its first
                        // argument.
                        content.invoke(scope, composer, Integer.valueOf(6));
                        // Closes everything this branch opened, in reverse order: the inner box,
                        // the keyed group, then the outer box.
                        ComposeError.endScope(composer, true, false, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }

            case 6:
                {
                    TemplateProjectInfo project = (TemplateProjectInfo) state;
                    Modifier thumbnailModifier = (Modifier) second;
                    Action titleAction = (Action) titleContent;
                    Action bodyAction = (Action) bodyContent;
                    Action labelAction = (Action) label;
                    Action firstAction = (Action) first;
                    Composer composer = (Composer) composerArg;
                    ScreenComposablesKt.CommunityThumbnail(project, thumbnailModifier, titleAction, bodyAction, labelAction, firstAction, composer, ComposerUtils.key(1));
                    return unit;
                }
            default:
                {
                    Action action = (Action) titleContent;
                    Action secondAction = (Action) bodyContent;
                    String tag = (String) label;
                    Function1 toggleAction = (Function1) state;
                    MutableState sizeState = (MutableState) first;
                    MutableState isMegaMode = (MutableState) second;
                    Composer c = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    boolean shouldRun = (flags & 3) != 2;
                    int bits = flags & 1;
                    ComposeHost host = c.host;
                    if (c.shouldExecute(bits, shouldRun)) {
                        // The outer row claims weight 1 of the parent's free space. The leading
                        // button comes first, followed by an inner row spaced by 8 that holds the
                        // trailing and submit buttons.
                        Modifier fullWidth = SizeModifiers.weight(modifier, 1.0F);
                        RowMeasurePolicy rowMeasure = ColorFactory.rowMeasure(Arrangement.start, rowAlignment, c, 54);
                        int hashCode = Long.hashCode(c.contextId);
                        CompositionLocalMap localMap = c.localMap();
                        Modifier materialized = ModifierFactory.materialize(c, fullWidth);
                        ButtonColors buttonColors = ColorTokens.nodeFactory;
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(buttonColors);
                        } else {
                            c.useNode();
                        }
                        ComposeNodeSetter setMeasurePolicy = ColorTokens.setMeasurePolicy;
                        ComposerUtils.set(setMeasurePolicy, c, rowMeasure);
                        ComposeNodeSetter setLocalMap = ColorTokens.setLocalMap;
                        ComposerUtils.set(setLocalMap, c, localMap);
                        Integer hashCodeValue = hashCode;
                        ComposeNodeSetter setCompositeKeyHash = ColorTokens.setCompositeKeyHash;
                        ComposerUtils.set(setCompositeKeyHash, c, hashCodeValue);
                        ComposeNodeUpdater updater = ColorTokens.updater;
                        ComposerUtils.initNode(updater, c);
                        ComposeNodeSetter setModifier = ColorTokens.setModifier;
                        ComposerUtils.set(setModifier, c, materialized);
                        DividerKt.ActionButton(action, null, false, null, null, null, ScreenComposablesKt.leadingButtonContent,
                                c, 805306368, 510);
                        RowMeasurePolicy innerRowMeasure = ColorFactory.rowMeasure(Arrangement.spacedBy(8), rowAlignment, c, 54);
                        int hashCode2 = Long.hashCode(c.contextId);
                        CompositionLocalMap innerLocalMap = c.localMap();
                        Modifier innerMaterialized = ModifierFactory.materialize(c, modifier);
                        c.startNode();
                        if (c.inserting) {
                            c.createNode(buttonColors);
                        } else {
                            c.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, c, innerRowMeasure);
                        ComposerUtils.set(setLocalMap, c, innerLocalMap);
                        ComposeError.applyCompositeKeyHash(hashCode2, c, setCompositeKeyHash, c, updater);
                        ComposerUtils.set(setModifier, c, innerMaterialized);
                        DividerKt.ActionButton(secondAction, null, false, null, null, null, ScreenComposablesKt.trailingButtonContent, c, 805306368,
                                510);
                        // Submit stays disabled while tag is empty or whitespace only.
                        boolean enabled = !StringUtils.isBlank(tag);
                        // Both changed() calls always run here too. The submit callback is rebuilt
                        // only when toggleAction or tag changes, and sizeState and isMegaMode are
                        // captured at that rebuild.
                        boolean inputsChanged = c.changed(toggleAction) | c.changed(tag);
                        Object submit = c.rememberedValue();
                        if (inputsChanged || submit == empty) {
                            submit = new StateUpdateLambda(toggleAction, tag, sizeState, isMegaMode, 14);
                            c.updateRememberedValue(submit);
                        }

                        DividerKt.ToggleButton((Action) submit, null, enabled, null, null, null, null, null, ScreenComposablesKt.submitButtonContent,
                                c, 805306368, 506);
                        // The first close ends the inner row and the second ends the outer row.
                        c.endNode(true);
                        c.endNode(true);
                    } else {
                        c.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
