package launcher.pie.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.R;

import unnamed.DispatchRunnable5;
import unnamed.DispatchRunnable6;

/**
 * Renders the home screen preview (workspace and hotseat with the model's items) into a
 * bitmap on the main thread, in a sandbox context of its own, and hands it to the callback.
 */
public class PreviewSurfaceRenderer {
    /** Receives the rendered preview. */
    public interface Callback {
        void onPreviewRendered(Bitmap preview);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private LauncherPreviewRenderer$PreviewContext mPreviewContext;
    private boolean mDestroyed;

    public PreviewSurfaceRenderer(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /** Renders on the main thread. */
    public void loadAsync() {
        mMainHandler.post(new DispatchRunnable5(3, this));
    }

    public static void renderPreview(PreviewSurfaceRenderer renderer) {
        if (renderer.mDestroyed) {
            return;
        }
        renderer.mPreviewContext = new LauncherPreviewRenderer$PreviewContext(
                new ContextThemeWrapper(renderer.mContext, R.style.HomeScreenElementTheme));
        LauncherAppState app = LauncherAppState.getInstance(renderer.mContext);
        View root = new LauncherPreviewRenderer(renderer.mPreviewContext, LauncherAppState.getIDP(renderer.mContext), null)
                .getRenderedView(app.getModel().getBgDataModel(), null);
        Bitmap preview = Bitmap.createBitmap(Math.max(1, root.getMeasuredWidth()), Math.max(1, root.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(preview));
        renderer.mCallback.onPreviewRendered(preview);
    }

    /** Releases the sandbox; posted when the preview's host goes away. */
    public void destroy() {
        mDestroyed = true;
        if (mPreviewContext != null) {
            mMainHandler.post(new DispatchRunnable6(27, mPreviewContext));
            mPreviewContext = null;
        }
    }
}
