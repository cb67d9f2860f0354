package app.update

/** NORMAL drives single devices; ADVANCED is the licensed batch mode. */
enum class WorkMode { NORMAL, ADVANCED }
