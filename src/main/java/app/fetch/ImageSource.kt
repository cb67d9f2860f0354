package app.fetch

/**
 * The picture chosen for sending (ImageHistoryViewModel.activeRequest): a cloud preset by file name
 * ([CloudPreset]) or a history entry by the time it was added ([HistorySource]).
 */
sealed class ImageSource
