package app.ui9;

import java.util.List;

import app.account.AccountState;
import app.compose.Composer;
import app.compose.ComposerUtils;
import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;
import app.layout.ScrollStateHolder;
import app.ble.connection.SectionContent;
import app.feed.TemplateCommunityUiState;
import lazy.Unit;

/**
 * Captures everything CommunityContent needs so it can be invoked again with a fresh composer. p2
 * is unboxed only, so a null p2 throws.
 */
public final class SettingsScreenLambda implements Function2 {
    public final List items;
    public final AccountState account;
    public final TemplateCommunityUiState templates;
    public final SectionContent sectionContent;
    public final Action onBack;
    public final Action onRefresh;
    public final Function1 onSortChange;
    public final Function1 onTagChange;
    public final Function1 onSearchChange;
    public final Function2 contentLambda;
    public final Action onCreate;
    public final Action onImport;
    public final Action onExport;
    public final Function1 onDelete;
    public final Function1 onRename;
    public final Function1 onDuplicate;
    public final Function1 onPublish;
    public final Function1 onShare;
    public final Function1 onOpen;
    public final Action onClose;
    public final Action onLoad;
    public final Action onRetry;
    public final ScrollStateHolder scrollState;
    public final int flags;

    // The kind argument is accepted but not stored.
    public SettingsScreenLambda(List items, AccountState account, TemplateCommunityUiState templates, SectionContent sectionContent, Action onBack, Action onRefresh, Function1 onSortChange, Function1 onTagChange, Function1 onSearchChange, Function2 contentLambda, Action onCreate, Action onImport, Action onExport, Function1 onDelete, Function1 onRename, Function1 onDuplicate, Function1 onPublish, Function1 onShare, Function1 onOpen, Action onClose, Action onLoad, Action onRetry, ScrollStateHolder scrollState, int kind, int flags) {
        this.items = items;
        this.account = account;
        this.templates = templates;
        this.sectionContent = sectionContent;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSortChange = onSortChange;
        this.onTagChange = onTagChange;
        this.onSearchChange = onSearchChange;
        this.contentLambda = contentLambda;
        this.onCreate = onCreate;
        this.onImport = onImport;
        this.onExport = onExport;
        this.onDelete = onDelete;
        this.onRename = onRename;
        this.onDuplicate = onDuplicate;
        this.onPublish = onPublish;
        this.onShare = onShare;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.scrollState = scrollState;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // The first flag word is always the fixed 3073 and does not depend on input. Only the
        // second comes from the stored flags.
        int i1 = ComposerUtils.updateChangedFlags(3073);
        int i2 = ComposerUtils.updateChangedFlags(flags);
        // Forwards all 23 captured values unchanged and in constructor order. Several neighbours
        // share a type, so a reordering would still compile and silently swap callbacks.
        ScreenComposablesKt.CommunityContent(items, account, templates, sectionContent, onBack, onRefresh, onSortChange, onTagChange, onSearchChange, contentLambda, onCreate, onImport, onExport, onDelete, onRename, onDuplicate, onPublish, onShare, onOpen, onClose, onLoad, onRetry, scrollState, c, i1, i2);
        return Unit.INSTANCE;
    }
}
