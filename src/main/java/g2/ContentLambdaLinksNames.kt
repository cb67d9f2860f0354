package g2

/** jc kind 8's image: no file holds ClickableImage or shows this type; no caller makes that kind. */
typealias b_2 = Any
