/*
 * Composable content lambda whose kind picks one of five previews: a cropped bitmap or a muted
 * cloud placeholder, a color swatch labelled from a ButtonText, a Drawable icon, a RemoteAction's
 * icon, or a row describing an ImageMeta. payload carries the data for the chosen kind and is cast
 * to that kind's type, so a mismatched payload throws ClassCastException. Each branch either emits
 * its content or calls skipToGroupEnd when the composer allows skipping. The row branch builds
 * layout nodes directly: a row with a leading icon, a weighted column of name and optional
 * description, and a faded trailing icon.
 */
package app.ble.ui

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import app.checks.PreconditionHelper
import app.compose.ComposerUtils
import app.compose.ImageComponents
import app.glyphs.RowIcons
import app.graphics.BitmapResult
import app.graphics.ColorValue
import app.handles.ButtonText
import app.images.CloudIcons
import app.layout.Arrangements
import app.layout.ColumnLayouts
import app.layout.LayoutModifiers
import app.layout.RowLayouts
import app.layout.SizeModifiers
import app.layout.WeightModifier
import app.ble.connection.BadgeHelper
import app.material.IconComponents
import app.material.ThemeLocals
import app.ble.connection.ThemeValues
import app.meta.ImageMeta
import app.node.UiNodeOps
import app.painters.ColorSwatch
import app.painters.IconPainters
import app.runtime.Composer
import app.runtime.Updaters
import app.scale.ContentScales
import app.text.FontWeights
import app.ui.Alignments
import app.ui.ModifierCompanion
import app.ui.ModifierMaterializer

/**
 * kind is fixed at construction, and any value other than 0 to 3 falls through to the ImageMeta
 * row.
 */
class PreviewSlot(
    val kind: Int,
    val payload: Any?
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(slot: Any?, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // flags of 16 gives (flags and 0x11) == 16, so the second argument is false and
                // the composer may skip; 17, or any value without the 0x10 bit such as 0, makes it
                // execute.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val bitmap = payload as BitmapResult?
                    if (bitmap != null) {
                        // Separate group keys for the bitmap and placeholder branches keep each
                        // branch's slots apart when the bitmap appears or goes away.
                        composer.startGroup(-1344940506)
                        ImageComponents.image(bitmap, null, SizeModifiers.FILL_MAX_SIZE, ContentScales.CROP, composer, 25008)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1344611069)
                        IconComponents.icon(
                            CloudIcons.placeholder(),
                            null,
                            SizeModifiers.size(ModifierCompanion, 30f),
                            (composer.consume(ThemeLocals.theme) as ThemeValues).colors.mutedText,
                            composer,
                            432,
                            0
                        )
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The slot argument is cast to ColorValue, and its long value is what gets
                // compared below.
                val color = (slot as ColorValue).value
                var changed = flags
                // When bits 1 and 2 of flags are both clear, the color's change state is unknown,
                // so it is checked here: flags 16 with an unchanged color becomes 18, and with a
                // changed color it becomes 20.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedLong(color)) 4 else 2
                }
                // With 18, 18 and 0x13 is 18, so the composer may skip; with 20 the result is 16
                // and the swatch is drawn.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // (changed shl 3) and 0x70 moves bits 1 to 3 up to bits 4 to 6, passing the
                    // color's change state on to draw; for example 20 becomes 160, and masking
                    // gives 32.
                    ColorSwatch.draw((payload as ButtonText).label, color, composer, changed shl 3 and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val drawable = payload as Drawable
                    IconPainters.drawable(drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val icon = (payload as RemoteAction).icon
                    IconPainters.icon(icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = ModifierCompanion
                    val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val spacing = 10f
                    val paddedModifier = LayoutModifiers.padding(rowModifier, 14f, spacing)
                    val arrangement = Arrangements.spacedBy(spacing)
                    // The cast happens before any node is opened, so a wrong payload type throws
                    // while the group structure is still untouched.
                    val meta = payload as ImageMeta
                    val rowPolicy = RowLayouts.measurePolicy(arrangement, Alignments.CENTER_VERTICALLY, composer, 54)
                    // These three values are taken before startNode and written into the row node
                    // by the updaters that follow.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val create = UiNodeOps.create
                    // This is paired with the final endGroup(true). inserting is true on first
                    // composition, so the node is created then and reused on later passes.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    Updaters.update(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = UiNodeOps.setLocals
                    Updaters.update(setLocals, composer, locals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    Updaters.update(setKeyHash, composer, keyHash)
                    val applyKeyHash = UiNodeOps.applyKeyHash
                    // This runs as its own step after the key hash is set; the column repeats the
                    // pair through ComposerUtils.updateKeyHash.
                    Updaters.runUpdate(applyKeyHash, composer)
                    val setModifier = UiNodeOps.setModifier
                    Updaters.update(setModifier, composer, materialized)
                    val leadingIcon = RowIcons.entry()
                    val iconModifier = SizeModifiers.size(modifier, 18f)
                    val theme = ThemeLocals.theme
                    IconComponents.icon(leadingIcon, null, iconModifier, (composer.consume(theme) as ThemeValues).colors.accent, composer, 432, 0)
                    if (!(1.0f > 0.0)) {
                        PreconditionHelper.fail("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill true makes the column take the row's leftover width
                    // between the two icons.
                    val weight = WeightModifier(1.0f, true)
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(composer, weight)
                    // This nested column node is closed by the endGroup(true) after the
                    // description.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(create)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(setMeasurePolicy, composer, columnPolicy)
                    Updaters.update(setLocals, composer, columnLocals)
                    ComposerUtils.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Updaters.update(setModifier, composer, columnModifier)
                    val name = meta.name
                    val nameStyle = (composer.consume(theme) as ThemeValues).typography.body
                    BadgeHelper.text(name, null, 0L, 0L, null, FontWeights.MEDIUM, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 1572864, 24960, 110526)
                    // A blank description, whether empty or only whitespace, shows nothing. The
                    // empty group under its own key keeps both cases producing one group.
                    if (meta.description.isNotBlank()) {
                        composer.startGroup(-160151979)
                        LayoutModifiers.spacer(composer, SizeModifiers.height(modifier, 2f))
                        val description = meta.description
                        val captionStyle = (composer.consume(theme) as ThemeValues).typography.caption
                        BadgeHelper.text(
                            description, null, (composer.consume(theme) as ThemeValues).colors.mutedText, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                            captionStyle, composer, 0, 24960, 110586
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-159585950)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                    // The trailing icon reuses RowIcons.entry() at size 16, drawn with the muted
                    // color at 0.4 alpha.
                    IconComponents.icon(
                        RowIcons.entry(),
                        null,
                        SizeModifiers.size(modifier, 16f),
                        ColorValue.withAlpha(0.4f, (composer.consume(theme) as ThemeValues).colors.mutedText),
                        composer,
                        432,
                        0
                    )
                    // Closes the row node opened by the first startNode.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
