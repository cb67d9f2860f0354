package app.activation

/**
 * The firmware list is loading (the activation dialog starts in it and comes back to it on 重试;
 * the form, ContentLambda kind 1, shows "正在加载固件列表..." for it).
 */
object LayoutRun : LoadState()
