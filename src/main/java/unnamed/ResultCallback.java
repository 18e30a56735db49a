package unnamed;

import android.util.Log;

/**
 * Callbacks by kind: 22, the end of applying the icon strokes (a failure is logged); 21, the icon
 * studio's folder pick (read access to the picked folder is kept); others hold the object they
 * report to.
 */
public final class ResultCallback implements ErrorCallback, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind) {
        this(kind, null);
    }

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("CustomizationManager", "Apply failed", throwable);
    }

    @Override
    public void onActivityResult(Object result) {
        if (result instanceof android.net.Uri) {
            ((android.app.Activity) target).getContentResolver().takePersistableUriPermission((android.net.Uri) result,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
