package launcher.pie.launcher.liveEffect.particle;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

/**
 * A particle effect made of the user's own pictures, count of them at a time.
 */
public final class PictureParticleItem extends LiveEffectItem {
    private final int count;

    public PictureParticleItem(int imageID, int textID, int count, String name, boolean isPreview) {
        super(imageID, textID, name);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
