package app.ble.ui

/** ParseBytesLambda with the bytes first, as TemplateEditorExportCoroutine makes it (mode 2: a font bundle into the library). */
internal fun ParseBytesLambda(data: ByteArray?, @Suppress("UNUSED_PARAMETER") continuation: Any?, mode: Int): ParseBytesLambda =
    ParseBytesLambda(mode, data)
