/*
 * Exposes visibility and float width and height of a laid-out element.
 */
package unnamed;

public interface Layoutable {
    boolean isVisible();

    float getWidth();

    float getHeight();
}
