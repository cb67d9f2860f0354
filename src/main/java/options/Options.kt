package options

/*
 * The option types app/ble/connection/ContentLambda3.kt's option rows and dialogs read (kinds 7 to
 * 10), which no file holds: written from what those bodies read. A Choice has an ordinal (its rows
 * are keyed by it) and a label; a ValueSetting is a setting whose value is one of a list of strings
 * (kind 7's rows), an OptionSetting one whose value is one of a list of choices (kind 8's rows).
 */
interface Choice {
    val ordinal: Int
    val label: String
}

class ValueSetting(val title: String, val values: List<String>, val value: String)

class OptionSetting(val title: String, val choices: List<Choice>, val selected: Choice)
