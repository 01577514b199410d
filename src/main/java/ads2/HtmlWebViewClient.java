package ads2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HtmlWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL string itself is loaded as HTML content. Returning true stops the WebView from
        // navigating to it.
        view.loadData(url, "text/html", null);
        return true;
    }
}
