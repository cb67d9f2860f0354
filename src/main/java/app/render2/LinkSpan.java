package app.render2;

import android.text.style.ClickableSpan;
import android.view.View;

import app.project.n_2;

public final class LinkSpan extends ClickableSpan {
    public final n_2 link;

    public LinkSpan(n_2 link) {
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // Throws if link is null; otherwise a click does nothing.
        this.link.getClass();
    }
}
