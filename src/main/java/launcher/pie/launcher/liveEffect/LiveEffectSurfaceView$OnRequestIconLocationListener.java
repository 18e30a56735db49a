/*
 * Empty listener type; the surface view casts its instance to Launcher.
 */
package launcher.pie.launcher.liveEffect;

public interface LiveEffectSurfaceView$OnRequestIconLocationListener {

}
