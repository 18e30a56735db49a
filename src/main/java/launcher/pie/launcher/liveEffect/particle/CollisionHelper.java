package launcher.pie.launcher.liveEffect.particle;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Shared by the particles of one group: each takes a box from newItem() and moves it in place;
 * a box may not leave the range nor overlap another box, each box counting as the circle inside
 * it. Boxes are in the particles' space, where y grows upward (top above bottom).
 */
public final class CollisionHelper {
    private final ArrayList<RectF> mItems = new ArrayList<>();
    private final RectF mRange = new RectF();

    public RectF newItem() {
        RectF item = new RectF();
        mItems.add(item);
        return item;
    }

    public void setRange(RectF range) {
        mRange.set(range);
    }

    public boolean isOutSide(RectF item) {
        return item.left < mRange.left || item.right > mRange.right
                || item.top > mRange.top || item.bottom < mRange.bottom;
    }

    public boolean isCollisionCircle(RectF item) {
        float radius = radius(item);
        for (RectF other : mItems) {
            if (other == item) {
                continue;
            }
            float dx = other.centerX() - item.centerX();
            float dy = other.centerY() - item.centerY();
            float reach = radius + radius(other);
            if (dx * dx + dy * dy < reach * reach) {
                return true;
            }
        }
        return false;
    }

    private static float radius(RectF item) {
        return Math.min(Math.abs(item.width()), Math.abs(item.height())) / 2;
    }
}
