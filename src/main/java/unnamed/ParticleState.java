package unnamed;

import android.content.Context;

/** The particle effect of the 3D wallpaper: its GL program and projection. */
public final class ParticleState {
    public float[] projectionMatrix;
    public Context context;
    public int program;
}
