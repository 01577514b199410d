package ads2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HtmlWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The link target is loaded as a URL. Returning true stops the WebView from
        // handling the navigation itself.
        view.loadUrl(url);
        return true;
    }
}
