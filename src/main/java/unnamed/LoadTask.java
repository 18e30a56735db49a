/*
 * Runs one deferred job chosen by kind, casting target and arg to the types that kind expects. A
 * mismatch throws ClassCastException, and any other kind does nothing. The four-argument
 * constructor ignores its boolean and builds the same task.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.da.config.activity.AppRecommendActivity;

import launcher.pie.launcher.Launcher;

/**
 * Deferred work by kind: 0 hands the relaunch token to the recreate callbacks, 3 loads an ad for the launcher,
 * 4 downloads the recommended app's media for the recommendation screen.
 */
public final class LoadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public LoadTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public LoadTask(int kind, Object target, Object arg, boolean unused) {
        this(kind, target, arg);
    }

    @Override
    public void run() {
        switch (kind) {
            // Only stores arg as the recreating token; no callback is invoked here.
            case 0:
                ((RecreateCallbacks) target).currentlyRecreatingToken = arg;
                return;
            case 3:
                ((AdItem) target).loadAd((Launcher) arg);
                return;
            case 4: {
                // Nothing is downloaded when no recommendation is loaded or it has no big resource
                // URL. Otherwise the media is fetched under the app's package name with the
                // big_resource tag.
                AppRecommendInfo info = ((AppRecommendActivity) target).recommendInfo;
                if (info != null && !TextUtils.isEmpty(info.bigResourceUrl)) {
                    RecommendCache.downloadResource((Context) arg, info.packageName, Uri.parse(info.bigResourceUrl),
                            "big_resource");
                }
                return;
            }
            default:
        }
    }
}
