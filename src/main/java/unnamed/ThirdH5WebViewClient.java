package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The third-party game screen's web view client: a main-frame link the player opens leaves for the browser
 * (or its app), and the game stays as it was.
 */
public final class ThirdH5WebViewClient extends H5WebViewClient {
    public final Activity activity;

    public ThirdH5WebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!request.isForMainFrame() || !request.hasGesture()) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }
}
