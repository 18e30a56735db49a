package unnamed;

/**
 * Sets whether the status bar draws dark icons (for a light background), the way the platform
 * version allows.
 */
public abstract class StatusBarTint {
    public abstract void setLightStatusBars(boolean light);
}
