/*
 * Runs one of five deferred actions chosen by variant, each reading target and argument cast to
 * the types that variant expects. Variant 0 hands activity.c_3 a d_2 built from the dispatcher and
 * the activity. Variant 1 passes a continuation and a handler context to HandlerContext.a. Variant
 * 2 loads a fixed page built by HttpClients.serverUrl into a WebView, and variant 3 calls
 * v0.a_2.e. Any other variant attaches a view to a lifecycle. A wrong pairing of variant and
 * objects throws ClassCastException when run.
 */
package app.compat;

import android.util.LongSparseArray;
import android.webkit.WebView;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

import qbsg.top.MainActivity;

import app.ui4.WebViewState;
import app.compat.d_2;
import w2.d3_2;

public final class DeferredTask implements Runnable {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DeferredTask(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.target;
                    OnBackCallback dispatcher = (OnBackCallback) this.argument;
                    activity.c_3.a(new d_2(dispatcher, activity));
                    return;
                }
            case 1:
                HandlerContext.a((CancellableContinuation) this.target, (HandlerContext) this.argument);
                return;
            case 2:
                {
                    WebViewState webViewState = (WebViewState) this.target;
                    WebView webView = (WebView) this.argument;
                    // The task may run after the state has switched to another WebView; the
                    // identity check keeps a stale WebView from loading anything.
                    if (webViewState.webView == webView) {
                        webView.loadUrl(http.HttpClients.serverUrl("https://app.example/#/loginonly"));
                    }
                    return;
                }
            case 3:
                v0.a_2.e((w1.e_2) this.target, (LongSparseArray) this.argument);
                return;
            default:
                {
                    d3_2 view = (d3_2) this.target;
                    androidx.lifecycle.w_2 lifecycle = (androidx.lifecycle.w_2) this.argument;
                    // When view.e is set nothing happens. Otherwise f is assigned before
                    // lifecycle.a(view), so it is already in place if that call reaches back into
                    // the view.
                    if (!view.e) {
                        view.f = lifecycle;
                        lifecycle.a(view);
                    }
                    return;
                }
        }
    }
}
