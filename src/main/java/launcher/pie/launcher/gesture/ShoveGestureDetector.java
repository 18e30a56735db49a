package launcher.pie.launcher.gesture;

/**
 * The two-finger shove gesture detector. Only its type is named so far (LauncherHelper's
 * onShoveBegin/onShoveEnd callbacks); the detection belongs to the gesture area.
 */
public class ShoveGestureDetector {
}
