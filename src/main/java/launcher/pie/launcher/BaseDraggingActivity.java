package launcher.pie.launcher;

/**
 * An activity whose items can be dragged: the home screen.
 */
public abstract class BaseDraggingActivity extends BaseActivity {
    /** Read by the rotation check before it runs; 0, the home screen is not translucent. */
    public static int sTranslucent;

    /** Lays the screen out again after the device profile changed (e.g. turned to seascape). */
    public void reapplyUi() {
        getWindow().getDecorView().requestLayout();
    }
}
