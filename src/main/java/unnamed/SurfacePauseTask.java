package unnamed;

import com.zenleria.magicsurfaceview.MagicSurfaceView;

/** Pauses the magic surface once its scene has gone (posted after the scene is released). */
public final class SurfacePauseTask {
    public final MagicSurfaceView surfaceView;

    public SurfacePauseTask(MagicSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
