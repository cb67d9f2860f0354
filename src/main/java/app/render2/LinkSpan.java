/*
 * ClickableSpan carrying a LinkAnnotation; a click only dereferences link, which throws if link is
 * null.
 */
package app.render2;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class LinkSpan extends ClickableSpan {
    public final LinkAnnotation link;

    public LinkSpan(LinkAnnotation link) {
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        this.link.getClass();
    }
}
