package app.ui.util

/** A node that can be switched off (LambdaSwitch case 5 sets enabled to false). */
interface ParentNode {
    var enabled: Boolean
}

/** A static LambdaSwitch case 3 reads before it returns (R8 keeps the read); its value is not used. */
object LayoutDirectionKeys {
    val defaultSize: Int = 0
}
