package app.source

import app.editor.TemplateEditorElementItem

/**
 * The rows a list of the layer tree's chip form draws one by one (DialogLambda kind 2 hands it to
 * TemplateEditorKt.sourceItem with the index of its row): the group's path ([parentPath]) and its
 * children ([items]). GUESS: no file holds the class; its fields are what sourceItem needs.
 */
class ListLambdaSource(
    @JvmField val parentPath: String,
    @JvmField val items: List<TemplateEditorElementItem>,
)
