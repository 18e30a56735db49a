/*
 * Lookup tables that turn a CornerType ordinal into the case number used by the switches in
 * CornerCustomShapePath.getPath: SQUIRCLE 1, ROUND 2, CROP 3, the same in all four tables. Keying
 * by ordinal keeps the mapping right if the constants are reordered. A constant left without an
 * entry would read 0 and match no case, so its corner would get only the following straight line.
 */
package launcher.pie.launcher.icon;

public abstract class CornerTypeUtil {
    public static final int[] topRightCornerIndex;
    public static final int[] topLeftCornerIndex;
    public static final int[] bottomLeftCornerIndex;
    public static final int[] bottomRightCornerIndex;

    static {
        topRightCornerIndex = new int[CornerType.values().length];
        topLeftCornerIndex = new int[CornerType.values().length];
        bottomLeftCornerIndex = new int[CornerType.values().length];
        bottomRightCornerIndex = new int[CornerType.values().length];
        topLeftCornerIndex[CornerType.SQUIRCLE.ordinal()] = 1;
        topLeftCornerIndex[CornerType.ROUND.ordinal()] = 2;
        topLeftCornerIndex[CornerType.CROP.ordinal()] = 3;
        topRightCornerIndex[CornerType.SQUIRCLE.ordinal()] = 1;
        topRightCornerIndex[CornerType.ROUND.ordinal()] = 2;
        topRightCornerIndex[CornerType.CROP.ordinal()] = 3;
        bottomRightCornerIndex[CornerType.SQUIRCLE.ordinal()] = 1;
        bottomRightCornerIndex[CornerType.ROUND.ordinal()] = 2;
        bottomRightCornerIndex[CornerType.CROP.ordinal()] = 3;
        bottomLeftCornerIndex[CornerType.SQUIRCLE.ordinal()] = 1;
        bottomLeftCornerIndex[CornerType.ROUND.ordinal()] = 2;
        bottomLeftCornerIndex[CornerType.CROP.ordinal()] = 3;
    }
}
