/*
 * Immutable holder that pairs a text label with its measured width and height.
 */
package unnamed;

public final class TextMetrics {
    
    /**
     * Arguments arrive with width before height, the reverse of the assignment order below.
     */
    public TextMetrics(String text, float width, float height) {
        this.label = text;
        this.height = height;
        this.width = width;
    }

    public final String label;

    public final float height;

    public final float width;
}
