package launcher.pie.launcher.liveEffect.bezierclock;

import launcher.pie.launcher.liveEffect.LiveEffectItem;

/**
 * The digital clock effect, drawn by BezierClock.
 */
public final class BezierClockItem extends LiveEffectItem {

    public BezierClockItem(int imageID, int textID, String name) {
        super(imageID, textID, name);
    }
}
