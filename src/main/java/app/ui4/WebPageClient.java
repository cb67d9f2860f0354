/*
 * Mirrors page loading into a WebViewState. A page start sets loading true and canGoBack false,
 * and a page finish sets loading false.
 */
package app.ui4;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageClient extends WebViewClient {
  public final WebViewState owner;

  public WebPageClient(WebViewState owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    WebViewState owner = this.owner;
    owner.setLoading(false);
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    WebViewState owner = this.owner;
    owner.setLoading(true);
    // canGoBack is reset on each page start and never set true by this client.
    owner.setCanGoBack(false);
  }
}
