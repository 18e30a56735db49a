/*
 * Wraps a MutableScatterMap so that equality, hashing and the text form all come from the wrapped
 * map.
 */
package unnamed;

public final class ScatterMultiMapHolder {
    public final MutableScatterMap map;

    public ScatterMultiMapHolder(MutableScatterMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ScatterMultiMapHolder) {
            MutableScatterMap otherMap = ((ScatterMultiMapHolder) other).map;
            // Two holders are equal exactly when their maps are equal, which keeps equals
            // consistent with hashCode.
            if (this.map.equals(otherMap)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        // The map's own toString supplies the contents.
        return "MutableScatterMultiMap(map=" + map + ")";
    }
}
