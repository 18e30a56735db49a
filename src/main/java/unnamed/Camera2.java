package unnamed;

/** The orbit camera of the 3D wallpaper: pitch and yaw (degrees) at a distance, and its eye. */
public final class Camera2 {
    public float pitch;
    public float yaw;
    public float distance;
    public float eyeX;
    public float eyeY;
}
