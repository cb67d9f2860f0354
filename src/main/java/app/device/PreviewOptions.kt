package app.device

/**
 * The options PreviewScreens.previewPanel takes beside the editor's view model (ComposableBlock
 * kind 12). GUESS: the image options a preview is sent with, as the editor's PreviewUploadDialog
 * takes the view model and an ImageConfig.
 */
typealias PreviewOptions = app.firmware2.ImageConfig
