package launcher.pie.launcher.anim;

/**
 * The drawer list's spring (over-scroll bounce) of its icons; the list and its adapter share one.
 * This build moves no icon with it.
 */
public class SpringAnimationHandler {
}
