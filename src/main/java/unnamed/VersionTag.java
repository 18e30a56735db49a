/*
 * Version marker ordered by major, then minor; name and label play no part in comparison.
 */
package unnamed;

public final class VersionTag implements Comparable {
    public final String label;
    public final int major;
    public final int minor;
    public final String name;

    public VersionTag(String str, int i, int i2, String str2) {
        this.major = i;
        this.minor = i2;
        this.name = str;
        this.label = str2;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionTag other = (VersionTag) obj;
        int i = this.major;
        int i2 = other.major;
        // Example: 2.1 against 2.5 gives 1 - 5 = -4; 3.0 against 2.9 gives 3 - 2 = 1.
        return i == i2 ? this.minor - other.minor : i - i2;
    }
}
