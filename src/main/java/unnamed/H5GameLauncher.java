/*
 * Starts the in-app game browser with the URL in its "url" extra; a null or empty URL opens
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elmetra.ext.H5GameBrowser;

/**
 * Opens an H5 game page in the in-app game browser.
 */
public final class H5GameLauncher {
    /**
     * Only the static open is used, so no instances are made.
     */
    private H5GameLauncher() {
    }

    public static void open(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, H5GameBrowser.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
