package prompts

/**
 * A prompt's state as app.editor.SwitchLambda kind 14 reads it: [onDismiss], which that kind runs
 * before it hands its cancel callback false. No file holds the class and nothing builds that kind.
 */
class PromptState(@JvmField val onDismiss: () -> Unit)
