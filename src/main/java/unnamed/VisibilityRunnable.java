package unnamed;

import com.zenleria.magicsurfaceview.MagicSurfaceView;

/**
 * Applies a hiding visibility to a MagicSurfaceView a little after its rendering was paused.
 */
public final class VisibilityRunnable implements Runnable {
    public final int visibility;
    public final int kind;
    public final MagicSurfaceView view;

    public VisibilityRunnable(int visibility, int kind, MagicSurfaceView view) {
        this.visibility = visibility;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        MagicSurfaceView.callSuperSetVisibility(view, visibility);
    }
}
