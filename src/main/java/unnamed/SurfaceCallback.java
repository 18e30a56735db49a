package unnamed;

import android.view.SurfaceHolder;

import com.zenleria.magicsurfaceview.MagicSurfaceView;

/**
 * Drops the magic surface's scene when its surface goes away, since the GL objects it holds go
 * with the surface's context.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final MagicSurfaceView view;

    public SurfaceCallback(MagicSurfaceView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        view.release();
    }
}
