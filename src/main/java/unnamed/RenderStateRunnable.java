package unnamed;

import android.content.Context;
import android.view.View;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.view.PreviewGLSurfaceView;

/**
 * On the UI thread, after the renderer loaded its layers: in the 3D preview screen the loading indicator goes;
 * elsewhere the view shows only when there are layers to draw.
 */
public final class RenderStateRunnable implements Runnable {
    public final PreviewGLSurfaceView view;
    public final boolean hasLayers;

    public RenderStateRunnable(PreviewGLSurfaceView view, boolean hasLayers) {
        this.view = view;
        this.hasLayers = hasLayers;
    }

    @Override
    public void run() {
        Context context = view.getContext();
        if (context instanceof Wallpaper3dPreview) {
            View progress = ((Wallpaper3dPreview) context).progressView;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            return;
        }
        view.setVisibility(hasLayers ? View.VISIBLE : View.INVISIBLE);
    }
}
