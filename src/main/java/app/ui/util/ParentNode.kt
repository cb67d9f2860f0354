package app.ui.util

/** A static LambdaSwitch case 3 reads before it returns (R8 keeps the read); its value is not used. */
object LayoutDirectionKeys {
    val defaultSize: Int = 0
}
