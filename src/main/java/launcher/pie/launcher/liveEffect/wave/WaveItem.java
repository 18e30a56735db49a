package launcher.pie.launcher.liveEffect.wave;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

/**
 * The wave effect, drawn by Wave.
 */
public final class WaveItem extends LiveEffectItem {

    public WaveItem(int imageID, int textID, String name) {
        super(imageID, textID, name);
    }
}
