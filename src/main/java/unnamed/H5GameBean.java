package unnamed;

import android.webkit.WebView;

/** One H5 game page, loaded ahead of time so the game screen can show it at once. */
public final class H5GameBean {
    public WebView view;
}
