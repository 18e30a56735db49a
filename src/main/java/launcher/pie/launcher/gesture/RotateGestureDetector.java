package launcher.pie.launcher.gesture;

/**
 * The two-finger rotate gesture detector. Only its type is named so far (LauncherHelper's
 * onRotateBegin/onRotateEnd callbacks); the detection belongs to the gesture area.
 */
public class RotateGestureDetector {
}
