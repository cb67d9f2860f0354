package community

/**
 * Names app/ble/connection/ComposeBlockHolder.kt imports from this package. PublishProgress is the
 * publish in progress the written app.feed.TemplateCommunityUploadState holds (title = name,
 * stage = phase, fraction = progress; kind 18 draws its 上传文件中… / 提交发布申请… block);
 * CommunityPost is 我的发布's item, app.feed.TemplateCommunityMyItem (title = name; kind 16).
 * The field names are app.ble.connection's extensions (ComposeBlockHolderNames.kt).
 */
typealias PublishProgress = app.feed.TemplateCommunityUploadState

typealias CommunityPost = app.feed.TemplateCommunityMyItem

/**
 * A titled progress (ComposeBlockHolder's default kind: the title over a bar and its percentage,
 * or an indeterminate bar while the fraction is null): 社区's running template download,
 * app.feed.TemplateCommunityDownloadState (title = name, fraction = progress, null until the
 * response gives a length), which the 下载模板 dialog (app.ui9.CommunityContent) shows.
 */
typealias ProgressInfo = app.feed.TemplateCommunityDownloadState
