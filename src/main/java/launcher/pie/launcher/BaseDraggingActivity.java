package launcher.pie.launcher;

/**
 * An activity whose items can be dragged: the home screen.
 */
public abstract class BaseDraggingActivity extends BaseActivity {
}
