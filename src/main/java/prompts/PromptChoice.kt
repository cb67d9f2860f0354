package prompts

/**
 * A choice of a prompt: its [label] and [value], the two things app.editor.SwitchLambda kind 13
 * hands its (label, value) callback. No file holds the class and nothing builds that kind; its
 * members are the ones that kind reads.
 */
class PromptChoice(@JvmField val label: Any?, @JvmField val value: Any?)
