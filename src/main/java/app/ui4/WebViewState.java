/*
 * A view model that owns one WebView and its page state. The loading and back-navigation flags are
 * Compose state, so UI that reads them recomposes when WebPageClient changes them. release tears
 * the view down and resets every field. onCleared calls it when the view model is discarded, so
 * the WebView is destroyed with it.
 */
package app.ui4;

import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.update.GenerateUuidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewState extends ViewModel {
  /**
   * Cleared only after the view is destroyed in release.
   */
  public MutableContextWrapper contextWrapper;
  public String currentUrl;
  public Integer currentId;
  public WebView webView;
  /** Gets the token of the page's login marker (ConsoleMessageClient); set by LoginContent. */
  public Function1<String, Unit> callback;
  public final MutableState<Boolean> loading;
  public final MutableState<Boolean> canGoBack;

  /**
   * Both flags start with the values release restores: loading true, canGoBack false.
   */
  public WebViewState() {
    GenerateUuidKt.generateUuid();
    this.loading = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    this.canGoBack = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
  }

  public final void setCanGoBack(boolean value) {
    Boolean boxed = Boolean.valueOf(value);
    this.canGoBack.setValue(boxed);
  }

  public final void setLoading(boolean value) {
    Boolean boxed = Boolean.valueOf(value);
    this.loading.setValue(boxed);
  }

  @Override
  public final void onCleared() {
    this.release();
  }

  // Detaches and destroys the current WebView and resets the page state.
  public final void release() {
    WebView view = this.webView;
    // When no view is held, nothing happens, so a second release call returns at once.
    if (view != null) {
      // The fields and flags return to their initial state before the view itself is torn down.
      this.webView = null;
      this.currentUrl = null;
      this.currentId = null;
      this.setLoading(true);
      this.setCanGoBack(false);
      view.stopLoading();
      // A blank page and plain clients replace the current page and this view's clients. After
      // this, WebPageClient no longer gets page events and cannot change the flags.
      view.loadUrl("about:blank");
      WebChromeClient chromeClient = new WebChromeClient();
      view.setWebChromeClient(chromeClient);
      WebViewClient viewClient = new WebViewClient();
      view.setWebViewClient(viewClient);
      ViewParent parent = view.getParent();
      // Only a ViewGroup parent can remove the view; a view with no parent skips this step.
      ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
      if (group != null) {
        group.removeView(view);
      }

      view.removeAllViews();
      // The view is destroyed only after it has left its parent, as WebView requires.
      view.destroy();
      this.contextWrapper = null;
    }
  }
}
