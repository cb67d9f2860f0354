/*
 * Restartable wrapper around ScreenComposablesKt.CommunityContent. It stores the template list,
 * login state, community UI state, snackbar host, content padding and many callbacks. On each
 * invoke it passes all of them back unchanged with the new composer. Nothing here reads or
 * transforms the values; their meaning lies in CommunityContent.
 */
package app.ui9;

import java.util.List;

import login.LoginState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import app.feed.TemplateCommunityUiState;
import kotlin.Unit;

/**
 * Captures everything CommunityContent needs so it can be invoked again with a fresh composer. p2
 * is unboxed only, so a null p2 throws.
 * The values' roles are CommunityContent's reading (a GUESS: AccountState is the sign-in state,
 * SectionContent the SnackbarHostState SettingsSectionLambda hosts, ScrollStateHolder the
 * PaddingValues around the tab).
 */
public final class SettingsScreenLambda implements Function2 {
    /**
     * Stored by reference, so later changes to the list are seen on the next invoke.
     */
    public final List items;
    public final LoginState account;
    public final TemplateCommunityUiState templates;
    public final SnackbarHostState snackbarHostState;
    /**
     * None of the callback fields is invoked here; they are only forwarded.
     */
    public final Function0 onRefresh;
    public final Function0 onLoadTags;
    public final Function1 onOpen;
    public final Function1 onShare;
    public final Function1 onDelete;
    public final Function2 onPublish;
    public final Function0 onCreate;
    public final Function0 onImport;
    public final Function0 onOpenMyProjects;
    public final Function1 onSelectTag;
    public final Function1 onSelectSizeFilter;
    public final Function1 onSort;
    public final Function1 onSearch;
    public final Function1 onLike;
    public final Function1 onDownload;
    public final Function0 onCancelDownload;
    public final Function0 onClearMessage;
    public final Function0 onPublished;
    public final PaddingValues contentPadding;
    /**
     * Changed-flags word for the second flag argument, passed through updateChangedFlags on each
     * invoke.
     */
    public final int flags;

    // The kind argument is accepted but not stored.
    public SettingsScreenLambda(List items, LoginState account, TemplateCommunityUiState templates, SnackbarHostState snackbarHostState, Function0 onRefresh, Function0 onLoadTags, Function1 onOpen, Function1 onShare, Function1 onDelete, Function2 onPublish, Function0 onCreate, Function0 onImport, Function0 onOpenMyProjects, Function1 onSelectTag, Function1 onSelectSizeFilter, Function1 onSort, Function1 onSearch, Function1 onLike, Function1 onDownload, Function0 onCancelDownload, Function0 onClearMessage, Function0 onPublished, PaddingValues contentPadding, int kind, int flags) {
        // Every argument except kind is assigned unchanged, and none is checked for null here.
        this.items = items;
        this.account = account;
        this.templates = templates;
        this.snackbarHostState = snackbarHostState;
        this.onRefresh = onRefresh;
        this.onLoadTags = onLoadTags;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onPublish = onPublish;
        this.onCreate = onCreate;
        this.onImport = onImport;
        this.onOpenMyProjects = onOpenMyProjects;
        this.onSelectTag = onSelectTag;
        this.onSelectSizeFilter = onSelectSizeFilter;
        this.onSort = onSort;
        this.onSearch = onSearch;
        this.onLike = onLike;
        this.onDownload = onDownload;
        this.onCancelDownload = onCancelDownload;
        this.onClearMessage = onClearMessage;
        this.onPublished = onPublished;
        this.contentPadding = contentPadding;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // The first flag word is a fixed 3073 and the second comes from the stored flags. Both
        // pass through updateChangedFlags before reaching CommunityContent, the step Compose
        // applies when it calls a function again from its restart scope.
        int i1 = RecomposeScopeImplKt.updateChangedFlags(3073);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(flags);
        // The argument order must match CommunityContent's parameter list exactly, because
        // callbacks of the same function type would be swapped with no error if reordered.
        ScreenComposablesKt.CommunityContent(items, account, templates, snackbarHostState, onRefresh, onLoadTags, onOpen, onShare, onDelete, onPublish, onCreate, onImport, onOpenMyProjects, onSelectTag, onSelectSizeFilter, onSort, onSearch, onLike, onDownload, onCancelDownload, onClearMessage, onPublished, contentPadding, c, i1, i2);
        return Unit.INSTANCE;
    }
}
