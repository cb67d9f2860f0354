/*
 * Zero-argument callback whose behaviour is fixed by an int kind given at construction, with two
 * untyped objects read differently per kind. Kind 0, kind 1 and every kind other than 2 pass the
 * second object, cast to a link, a sort order or a preset size filter, to the first object as a
 * one-argument function. Kind 2 runs the stored action only when community loading is off.
 */
package app.ui9;

import app.feed.PresetSizeFilter;
import app.feed.SortOrder;
import app.feed.TemplateCommunityUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    public final int switching;
    public final Object onLoginClick;
    public final Object onLogoutClick;

    @Override
    public final Object invoke() {
        switch (this.switching) {
            case 0:
                ((Function1) this.onLoginClick).invoke((ExternalLink) this.onLogoutClick);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.onLoginClick).invoke((SortOrder) this.onLogoutClick);
                return Unit.INSTANCE;
            case 2:
                TemplateCommunityUiState templateCommunityUiState = (TemplateCommunityUiState) this.onLoginClick;
                Function0 action = (Function0) this.onLogoutClick;
                // While isCommunityLoading() returns true the action is skipped, so invoking this
                // does nothing until loading ends.
                if (!templateCommunityUiState.isCommunityLoading()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.onLoginClick).invoke((PresetSizeFilter) this.onLogoutClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * The casts in invoke must match the kind, or invoke throws a ClassCastException.
     */
    public ActionLambda(int i, Object obj, Object obj2) {
        this.switching = i;
        this.onLoginClick = obj;
        this.onLogoutClick = obj2;
    }
}
