package app.feed

import app.firmware2.ScreenSize
import app.ui7.CanvasSizeOption

/**
 * The community list's size chips (DeviceFilterRow): 全部 (SizeFilterAll), one chip per size preset
 * (PresetSizeFilter), and 其他 (TagExclusionFilter: sizes that match no preset).
 */
sealed class SizeFilter

object SizeFilterAll : SizeFilter()

object TagExclusionFilter : SizeFilter()

/** A size preset: a label and a canvas size (the editor's canvas presets). */
typealias TagMatcher = CanvasSizeOption

/** The size presets the chips offer, in ScreenSize order (as CanvasSizeOptions.presets). */
@JvmField
val TAG_FORMAT: List<TagMatcher> = ScreenSize.entries.map { s -> CanvasSizeOption(s.label(), s.width, s.height) }

/** An exact width and height match. */
fun TagMatcher.matches(size: ProjectSize): Boolean = width == size.width && height == size.height
