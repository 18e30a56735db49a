package unnamed;

public abstract class ThemeAttrs {
    /**
     * Attribute ids are looked up by index, so their order must stay fixed.
     */
    public static final int[] attrIds;

    static {
        attrIds = new int[]{
            0x7F040001,
            0x7F040002};
    }

    /** Whether the collection is null or has no elements. */
    public static boolean isNullOrEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
