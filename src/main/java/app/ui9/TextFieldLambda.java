/*
 * Recomposition callback that calls iconListItem again with the icon, two strings, two flags,
 * two-argument callback and action it captured. The composer is the first argument, and the
 * Integer second argument is unboxed and dropped.
 */
package app.ui9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final ImageVector content;
    public final String onClick;
    public final String title;
    public final boolean subtitle;
    public final boolean checked;
    public final Function2 onCheckedChange;
    public final Function0 startIcon;
    public final int icon;
    public final int end;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // icon holds the changed flags with the lowest bit forced on, so a stored 4 becomes 5
        // before updateChangedFlags. end is passed unchanged as the last argument, after the
        // composer and the flags.
        AboutScreenKt.iconListItem(this.content, this.onClick, this.title, this.subtitle, this.checked, this.onCheckedChange, this.startIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.icon | 1), this.end);
        return Unit.INSTANCE;
    }

    /**
     * i becomes the flags and i2 the trailing value. Swapping them would change both the flags and
     * the final argument.
     */
    public TextFieldLambda(ImageVector imageVector, String str, String str2, boolean z, boolean z2, Function2 function2, Function0 action, int i, int i2) {
        this.content = imageVector;
        this.onClick = str;
        this.title = str2;
        this.subtitle = z;
        this.checked = z2;
        this.onCheckedChange = function2;
        this.startIcon = action;
        this.icon = i;
        this.end = i2;
    }
}
