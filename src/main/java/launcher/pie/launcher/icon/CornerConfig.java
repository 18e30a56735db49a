/*
 * Immutable pair of a corner's strength and style; CornerCustomShapePath reads both to size and
 * shape each corner of its outline.
 */
package launcher.pie.launcher.icon;

public final class CornerConfig {

    /**
     * Distance from the box corner where the corner starts, in units of getPath's 100 by 100 box.
     */
    private final int strength;
    private final CornerType cornerType;

    public CornerConfig(
        final int strength,
        final CornerType cornerType) {
        this.strength = strength;
        this.cornerType = cornerType;
    }

    public final int getStrength() {
        return this.strength;
    }

    public final CornerType getCornerType() {
        return this.cornerType;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof CornerConfig &&
                ((CornerConfig) other).strength == this.strength &&
                ((CornerConfig) other).cornerType == this.cornerType) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null corner type makes hashCode throw a NullPointerException.
        int result = this.strength * 31;
        return result + this.cornerType.hashCode();
    }
}
