package view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.action.StateHolder

/**
 * A no-argument callback whose work is picked by kind. Kind 2 (StateHolder kind 9's lazy) gives
 * the InputMethodManager of the view in the holder's primary.
 */
class ViewLambda(@JvmField val kind: Int, @JvmField val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val view = (target as StateHolder).primary as View
                return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            else -> throw IllegalStateException("ViewLambda kind $kind has no branch yet")
        }
    }
}
