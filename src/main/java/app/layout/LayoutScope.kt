package app.layout

/**
 * The receiver of LambdaSwitch cases 3 and 4, two blocks that return Unit without reading it: a
 * library scope that no first-commit file reads a member of (which one is not known, GUESS: a
 * plain interface).
 */
interface LayoutScope
