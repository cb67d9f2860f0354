package app.meta

/** An editing project left unclosed (app.ble.ui.PreviewSlot kind 4's payload: its name and description). */
typealias ImageMeta = template.TemplateTempProjectInfo
