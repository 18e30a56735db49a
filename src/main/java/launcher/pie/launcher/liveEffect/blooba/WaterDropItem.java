package launcher.pie.launcher.liveEffect.blooba;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

/**
 * A water drop effect: count drops of one picture, drawn by Blooba.
 */
public final class WaterDropItem extends LiveEffectItem {
    private final int resourceID;
    private final int count;

    public WaterDropItem(int imageID, int textID, int resourceID, int count, String name) {
        super(imageID, textID, name);
        this.resourceID = resourceID;
        this.count = count;
    }

    public int getResourceID() {
        return resourceID;
    }

    public int getCount() {
        return count;
    }
}
