/*
 * Keeps a box's size and its centre point. bounds is the rectangle centred on (x, y): x = 10 with
 * width 4 gives a left edge of 8. origin starts at (0, 0).
 */
package unnamed;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class PositionedBox {
    public final float width;
    public final float height;

    public final Vector2 position;
    public final Rectangle bounds;
    public final Vector2 origin;

    public PositionedBox(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;

        position = new Vector2(x, y);
        bounds = new Rectangle(x - width / 2, y - height / 2, width, height);

        origin = new Vector2();
        new Vector2();
    }
}
