package app.ui4

/** The share sheet for a file of the app's storage (LambdaSwitch's share of a template zip). */
fun shareFile(path: String, mimeType: String, title: String) = app.share.ShareHelper.shareFile(path, mimeType, title)
