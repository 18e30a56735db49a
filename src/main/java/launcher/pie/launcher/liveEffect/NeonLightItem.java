/*
 * Group item that the surface view resolves to the neon effect chosen in preferences.
 */
package launcher.pie.launcher.liveEffect;

public final class NeonLightItem extends LiveEffectItem {

  public NeonLightItem(int imageID, int textID, String name) {
    super(imageID, textID, name);
  }
}
