/*
 * Live effect entry that carries breath light colors along with the image, text and name given to
 * LiveEffectItem.
 */
package launcher.pie.launcher.liveEffect.rgbLight;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

public final class BreathLightItem extends LiveEffectItem {
    private final int[] breathColors;

    public BreathLightItem(int imageId, int textId, String name, int[] breathColors) {
        super(imageId, textId, name);
        this.breathColors = breathColors;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getBreathColors() {
        return breathColors;
    }
}
