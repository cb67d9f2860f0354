package tasks

/**
 * The task app/ui/ComposeLambda4.kt kind 18 shows in a surface (through panels.PanelContentLambda
 * with a fetch action); it is named only by that cast: no file or caller reads a member of it.
 */
interface TaskInfo
