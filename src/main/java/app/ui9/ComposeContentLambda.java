/*
 * Supplies the composable bodies for many small UI pieces, one per variant value fixed at
 * construction. invoke receives the composer and a flags integer, checks shouldExecute, and then
 * emits one of four things: a text label, an icon, a vector icon built on first use, or a centered
 * box holding an icon. When shouldExecute is false it calls skipToGroupEnd instead. Apart from
 * variant no instance state is kept, but the two vector-icon branches fill static caches in
 * NoteAddIcon and CloudIcons. Every branch returns Done.INSTANCE.
 */
package app.ui9;

import app.functions.Lambda2;
import app.i18n.StringResources;
import app.ble.connection.BadgeHelper;
import app.ble.connection.ContentColorLocals;
import app.ble.connection.ScreenTitleKeys;
import app.ble.connection.SpacingTokens;
import app.ble.connection.TextKt;
import app.ble.connection.ThemeValues;
import paths.PathSteps;
import layout.BoxPolicies;
import layout.SizeModifiers;
import measure.BoxMeasurePolicy;
import glyphs.HeaderGlyphs;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.ModifierMaterializer;
import modifier.UiModifier;
import cloud.CloudIcons;
import icons.MainIcons;
import catalog.IconCatalog;
import node.NodeFactory;
import node.UiNodeOps;
import graphics.Palette;
import graphics.SolidColorBrush;
import vector.IconPathBuilder;
import vector.VectorDefaults;
import vector.VectorIcon;
import vector.VectorIconBuilder;
import theme.AppTheme;
import theme.NoteAddIcon;
import runtime.LocalsMap;
import runtime.NodeUpdater;
import runtime.UiComposer;
import lazy.Done;

public final class ComposeContentLambda implements Lambda2 {
    /**
     * Set once at construction. Values 0 to 26 each have a branch, and any other value, negatives
     * included, falls to the default label.
     */
    public final int variant;

    public ComposeContentLambda(int i) {
        this.variant = i;
    }

    /**
     * p0 must be a UiComposer and obj a boxed Integer. Any other type fails with
     * ClassCastException, and a null obj fails with NullPointerException on unboxing, before
     * anything is emitted.
     */
    @Override
    public final Object invoke(Object p0, Object obj) {
        // Each variant emits its content unless the composer says the group can be skipped.
        switch (this.variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    // Only the low two bits of flags are read. Worked values: flags 3 gives
                    // shouldExecute(1, true), flags 2 gives (0, false), and flags 0 gives (0,
                    // true), so flags 6 behaves exactly like 2.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Reads the current ThemeValues from the composition through themeKey and
                        // tints the header icon with its primary color, padded by
                        // titleIconPadding.
                        BadgeHelper.icon(HeaderGlyphs.headerIcon(), null, SizeModifiers.padding(EmptyModifier.INSTANCE, ScreenTitleKeys.titleIconPadding), ((ThemeValues) composer.consume(ContentColorLocals.themeKey)).colors.primaryColor, composer, 48, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            // Cases 1 to 4 resolve their label through stringResource, using the literal as the
            // key with an empty argument array and the composer. Every other text branch passes
            // its literal straight to text with no lookup.
            case 1:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The plain labels in this file all end their argument list with 262142.
                        // Cases 5 and 8, which also pass the accent color, end with other values,
                        // so these integers are tied to the arguments around them.
                        TextKt.text(StringResources.stringResource("导航栏风格", new Object[0], composer), null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            // Same shape as case 1, with only the resource key differing.
            case 2:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text(StringResources.stringResource("深色主题", new Object[0], composer), null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            // Same shape as case 1, with only the resource key differing.
            case 3:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text(StringResources.stringResource("颜色风格", new Object[0], composer), null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            // Same shape as case 1, with only the resource key differing.
            case 4:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text(StringResources.stringResource("选择语言", new Object[0], composer), null, 0L, 0L, null, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Puts AppTheme.accentColor in the sixth argument slot, which the plain
                        // labels leave null, and passes 1572870 where they pass 6.
                        TextKt.text("我发布的模板", null, 0L, 0L, null, AppTheme.accentColor, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Identical to case 19: the edit icon tinted with the theme's secondary
                        // color and passing 4 as the last argument.
                        BadgeHelper.icon(IconCatalog.getEditIcon(), null, null, ((ThemeValues) composer.consume(ContentColorLocals.themeKey)).colors.secondaryColor, composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("撤下发布", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Like case 5 it uses the accent color. It also sets the two integer slots
                        // after the empty slot to 2 and 1, where the plain labels pass 0.
                        TextKt.text("模板", null, 0L, 0L, null, AppTheme.accentColor, null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 1572870, 24960, 241598);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The icon is built on first use and cached afterwards.
                        VectorIcon noteAdd = NoteAddIcon.cached;
                        // A null in the static NoteAddIcon.cached is the only trigger for
                        // building, so only the first call that reaches here pays for the path
                        // work.
                        if (noteAdd == null) {
                            // All four dimension arguments are 24, so every coordinate below lies
                            // in a 24-unit square.
                            VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.NoteAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    true, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            // The single path added below uses this one solid brush of
                            // Palette.iconFill.
                            SolidColorBrush fill = new SolidColorBrush(Palette.iconFill);
                            IconPathBuilder path = new IconPathBuilder(0);
                            // First subpath traced: from (14,2) to (6,2), a relative curve to
                            // (4.01,4), down to (4,20), a curve to (5.99,22), across to (18,22), a
                            // curve to (20,20), up to (20,8), then a relative (-6,-6) step back to
                            // (14,2) before closing.
                            path.moveTo(14.0F, 2.0F);
                            path.lineTo(6.0F, 2.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(4.0F, 20.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                            path.lineTo(18.0F, 22.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(20.0F, 8.0F);
                            path.lineToRelative(-6.0F, -6.0F);
                            path.close();
                            PathSteps.moveWithSteps(path, 16.0F, 16.0F, -3.0F, 3.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(-3.0F);
                            // From (8,16) the relative steps visit (8,14), (11,14), (11,11),
                            // (13,11), (13,14), (16,14) and (16,16), tracing a plus shape before
                            // the close.
                            path.lineTo(8.0F, 16.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.verticalLineToRelative(-3.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            // Third subpath: it starts at (13,9) and rises to (13,3.5).
                            // lineTwiceAndClose then receives (18.5,9) and (13,9), the last point
                            // matching the start.
                            path.moveTo(13.0F, 9.0F);
                            path.lineTo(13.0F, 3.5F);
                            PathSteps.lineTwiceAndClose(path, 18.5F, 9.0F, 13.0F, 9.0F);
                            // All three subpaths live in the one node list added here, and build
                            // comes after this single addPath, so the icon holds exactly this
                            // path.
                            VectorIconBuilder.addPath(builder, path.nodes, fill, 14336);
                            noteAdd = builder.build();
                            // Storing the built icon in the static field makes the null check
                            // above fail on later calls, which then go straight to the icon call.
                            NoteAddIcon.cached = noteAdd;
                        }
                        BadgeHelper.icon(noteAdd, null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("新建模板", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("项目名称", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Emits a centered box node holding the publish icon.
                        BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.maybeCachedBoxPolicy(Alignments.center, false);
                        // Java folds the long into an int as (int)(v ^ (v >>> 32)); for example a
                        // compoundKeyHash of 0x100000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        // Policy, key hash, locals and modifier are all computed before the node
                        // starts, because the setters below need them ready.
                        UiModifier materializedModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
                        NodeFactory constructor = UiNodeOps.constructor;
                        // Opens the node group that end(true) closes below. The icon call is
                        // emitted between the two, inside this box's group.
                        composer.startReusableNode();
                        // While inserting, a new node is made from UiNodeOps.constructor.
                        // Otherwise the node already at this position is reused, and the setters
                        // below only update it.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Setters run in a fixed order: measure policy, locals, key hash, then
                        // keyHashUpdate right after the hash is stored, and the modifier last.
                        NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, boxMeasurePolicy);
                        NodeUpdater.set(UiNodeOps.setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(UiNodeOps.setKeyHash, composer, boxedKeyHash);
                        NodeUpdater.update(UiNodeOps.keyHashUpdate, composer);
                        NodeUpdater.set(UiNodeOps.setModifier, composer, materializedModifier);
                        // The publish icon gets a padding of 48 and the theme's text color.
                        BadgeHelper.icon(IconCatalog.getPublishIcon(), null, SizeModifiers.padding(EmptyModifier.INSTANCE, 48), ((ThemeValues) composer.consume(ContentColorLocals.themeKey)).colors.textColor, composer, 432, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 13:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The doc icon is padded by SpacingTokens.mediumSpacing and passes 0L as
                        // its color and 8 as the last argument.
                        BadgeHelper.icon(MainIcons.getDocIcon(), null, SizeModifiers.padding(EmptyModifier.INSTANCE, SpacingTokens.mediumSpacing), 0L, composer, 48, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 14:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Cases 14 and 15 are identical: the add icon with a null modifier, 0L
                        // color and 12 as the last argument.
                        BadgeHelper.icon(MainIcons.getAddIcon(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 15:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BadgeHelper.icon(MainIcons.getAddIcon(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 16:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("发布到社区", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 17:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Identical to case 10.
                        TextKt.text("新建模板", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 18:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        BadgeHelper.icon(MainIcons.getBackIcon(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 19:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Identical to case 6.
                        BadgeHelper.icon(IconCatalog.getEditIcon(), null, null, ((ThemeValues) composer.consume(ContentColorLocals.themeKey)).colors.secondaryColor, composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 20:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("删除模板", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 21:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    // Emits nothing even when shouldExecute is true. The skip call still runs on
                    // the false side, just as in the other branches.
                    if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 22:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Identical to case 16.
                        TextKt.text("发布到社区", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 23:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The sync icon tinted with the theme's secondary color, with the same
                        // trailing integers as the edit icon in cases 6 and 19.
                        BadgeHelper.icon(CloudIcons.getSyncIcon(), null, null, ((ThemeValues) composer.consume(ContentColorLocals.themeKey)).colors.secondaryColor, composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 24:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("发布失败", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 25:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    // Same empty body as case 21.
                    if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            case 26:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The icon is built on first use and cached afterwards.
                        VectorIcon download = CloudIcons.downloadIcon;
                        if (download == null) {
                            // Apart from the name, this builder differs from the NoteAdd one only
                            // in its boolean argument, which is false here and true there.
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.CloudDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColorBrush fill = new SolidColorBrush(Palette.iconFill);
                            // startAt returns a builder already at (19.35,10.04), and the outline
                            // closes back on that point. After the curve to (0,14), the relative
                            // curve ends at (6,20), the 13-unit line at (19,20), the next curve at
                            // (24,15) and the last at (19.35,10.04).
                            IconPathBuilder path = PathSteps.startAt(19.35F, 10.04F);
                            path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                            path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                            path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                            path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                            path.horizontalLineToRelative(13.0F);
                            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                            path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                            path.close();
                            // Second subpath traced: (17,13) to (12,18) to (7,13), then to
                            // (10,13), up to (10,9), across to (14,9), down to (14,13) and out to
                            // (17,13), where it closes.
                            path.moveTo(17.0F, 13.0F);
                            path.lineToRelative(-5.0F, 5.0F);
                            path.lineToRelative(-5.0F, -5.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.verticalLineTo(9.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.close();
                            VectorIconBuilder.addPath(builder, path.nodes, fill, 14336);
                            download = builder.build();
                            // Fills the static CloudIcons.downloadIcon, so later calls skip the
                            // build.
                            CloudIcons.downloadIcon = download;
                        }
                        BadgeHelper.icon(download, null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            // Catches every variant not listed above, so 27 and up, and any negative value, show
            // this label.
            default:
                {
                    UiComposer composer = (UiComposer) p0;
                    int flags = (Integer) obj;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        TextKt.text("下载模板", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
        }
    }
}
