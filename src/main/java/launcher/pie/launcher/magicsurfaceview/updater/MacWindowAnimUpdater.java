package launcher.pie.launcher.magicsurfaceview.updater;

import android.os.SystemClock;

import unnamed.Mesh2;
import unnamed.WindowAnimHelper;
import unnamed.WindowAnimSurfaceRenderer;

/**
 * The "genie" window animation of the all-apps surface: the window is sucked into the middle of
 * its bottom edge, lower rows first and narrowing toward the bottom (hide), or comes out of it
 * (show). Each frame rewrites the mesh positions in scene coordinates.
 */
public class MacWindowAnimUpdater extends WindowAnimHelper {
    public static final long DURATION = 400L;

    public final boolean hide;
    public WindowAnimSurfaceRenderer mSurface;
    private long startTime;

    public MacWindowAnimUpdater(boolean hide) {
        this.hide = hide;
    }

    public void runOnDraw() {
        WindowAnimSurfaceRenderer surface = mSurface;
        Mesh2 mesh = surface == null ? null : surface.mesh;
        if (mesh == null) {
            return;
        }
        if (getState() == STATE_WAITING) {
            startTime = SystemClock.uptimeMillis();
            start();
        }
        if (getState() != STATE_RUNNING) {
            return;
        }
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION);
        float collapse = hide ? t : 1f - t;
        mesh.positions.set(positions(mesh, collapse));
        if (t >= 1f) {
            setState(STATE_FINISHED);
        }
    }

    /** The grid's positions with the given collapse (0 = whole window, 1 = a point). */
    static float[] positions(Mesh2 mesh, float collapse) {
        float[] offset = mesh.offset.values;
        float bottom = -mesh.height / 2f;
        float[] out = new float[(mesh.columns + 1) * (mesh.rows + 1) * 3];
        for (int r = 0; r <= mesh.rows; r++) {
            float fromBottom = 1f - (float) r / mesh.rows;
            float y0 = bottom + mesh.height * fromBottom;
            float sy = clamp(collapse * 2f - fromBottom);
            float sx = clamp(collapse * (2.5f - fromBottom));
            for (int c = 0; c <= mesh.columns; c++) {
                float x0 = -mesh.width / 2f + mesh.width * c / mesh.columns;
                int i = (r * (mesh.columns + 1) + c) * 3;
                out[i] = offset[0] + x0 * (1f - sx);
                out[i + 1] = offset[1] + y0 + (bottom - y0) * sy;
                out[i + 2] = offset[2];
            }
        }
        return out;
    }

    private static float clamp(float v) {
        return v < 0f ? 0f : Math.min(1f, v);
    }
}
