/*
 * Sprite with an extra alpha field that starts at 0; nothing here applies it.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class SpriteWithAlpha extends Sprite {
    public float alpha;

    public SpriteWithAlpha(Texture texture) {
        super(texture);
    }
}
