package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elmetra.ext.H5GameBrowser;

/** Marks the game screen ready once its page has fully loaded. */
public final class H5WebChromeClient extends WebChromeClient {
    public final H5GameBrowser browser;

    public H5WebChromeClient(H5GameBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
            browser.afterReady = true;
        }
    }
}
