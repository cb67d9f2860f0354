package app.activation

/**
 * The activation code is being requested (ActivateAction3 sets it before the request; the panel,
 * ContentLambda kind 1, shows "正在获取激活码..." for it).
 */
object FetchingCode : LoadState()
