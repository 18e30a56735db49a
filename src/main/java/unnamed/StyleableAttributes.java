/*
 * Constant integer arrays of attribute ids, one per group. Each array keeps its entries in
 * ascending numeric order, which any new entry should preserve.
 */
package unnamed;

public abstract class StyleableAttributes {

    public static final int[] ATTRS_GROUP_A = new int[] { 16843534, 2130969848 };

    /**
     * Every entry here also appears in groups L and M, in the same relative order.
     */
    public static final int[] ATTRS_GROUP_B = new int[] {
            16843247, 16843248, 16843249, 2130969028, 2130969979,
            2130969980
    };

    public static final int[] ATTRS_GROUP_C = {
            16843250, 16843251, 16843252, 16843253,
            16843254, 16843255, 2130969021, 2130969022,
            2130969023, 2130969027, 2130969649, 2130969721
    };

    public static final int[] ATTRS_GROUP_D = {
            2130970210
    };

    /**
     * Group F is this group without its last entry, and that last entry is group D's only one.
     */
    public static final int[] ATTRS_GROUP_E = new int[] {
            16842930, 16843256, 2130969093, 2130969099, 2130970210
    };

    public static final int[] ATTRS_GROUP_F = new int[] {
            16842930, 16843256, 2130969093, 2130969099
    };

    /**
     * The largest group, with 36 entries.
     */
    public static final int[] ATTRS_GROUP_G = new int[] {
            16842754, 16842765, 16842766, 16842994, 16843233,
            16843238, 16843240, 16843241, 16843242, 16843243,
            16843244, 16843245, 16843246, 16843491, 16844124,
            16844129, 2130968629, 2130968631, 2130969012, 2130969017,
            2130969076, 2130969079, 2130969220, 2130969275, 2130969283,
            2130969320, 2130969352, 2130969367, 2130969670, 2130969703,
            2130969847, 2130969871, 2130969893, 2130969978, 2130970132,
            2130970236
    };

    /**
     * Groups H and K start with the same id, which is also the fourth entry of group G.
     */
    public static final int[] ATTRS_GROUP_H = new int[] {
            16842994, 16843049, 16843050, 2130968630
    };

    public static final int[] ATTRS_GROUP_I = new int[] {
            16843239, 2130969312, 2130969671
    };

    public static final int[] ATTRS_GROUP_J = new int[] {
            16843039, 16843040, 2130969562, 2130969567
    };

    public static final int[] ATTRS_GROUP_K = new int[] {
            16842994, 16843062, 2130968622, 2130969578, 2130969837,
            2130969880, 2130970205
    };

    /**
     * Groups L and M hold identical ids in identical order but are separate arrays, so changing
     * one does not change the other.
     */
    public static final int[] ATTRS_GROUP_L = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628,
            2130969028, 2130969979, 2130969980, 2130969995, 2130969996
    };

    public static final int[] ATTRS_GROUP_M = new int[]{
            16843247, 16843248, 16843249, 16843627, 16843628,
            2130969028, 2130969979, 2130969980, 2130969995, 2130969996
    };

}
