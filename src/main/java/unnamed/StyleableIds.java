/*
 * Holds two constant integer arrays, of three and two entries.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] attrIdsFirst = {2130969450, 2130969710, 2130970031};
    public static final int[] attrIdsSecond = {2130969438, 2130969439};
}
