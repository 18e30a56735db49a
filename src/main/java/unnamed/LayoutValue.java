package unnamed;

/**
 * A named layout constant. As an alignment its bias places content in the free space: -1 start or
 * top, 0 center, 1 end or bottom.
 */
public final class LayoutValue implements VerticalAlignment {
    public static final LayoutValue HORIZONTAL_START = new LayoutValue("Start", -1f);
    public static final VerticalAlignment CENTER_VERTICAL = new LayoutValue("CenterVertically", 0f);

    public final String name;
    public final float bias;

    public LayoutValue(String name, float bias) {
        this.name = name;
        this.bias = bias;
    }

    @Override
    public int align(int size, int space) {
        return Math.round((space - size) / 2f * (1f + bias));
    }

    @Override
    public String toString() {
        return name;
    }
}
