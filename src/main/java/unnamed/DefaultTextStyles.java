/*
 * Holds fifteen text styles, built once in the static initializer. Each style copies
 * DefaultTextStyles2.defaultStyle, taking size, weight, font, tracking and line height from the
 * TextStyleConstants entries with the same number. Every copy passes 0L, null and the same
 * trailing int, so all fifteen share whatever those arguments select inside TextStyleSpec.copy.
 * The class is abstract and is used only through its static fields. Initializing it reads
 * DefaultTextStyles2 and TextStyleConstants, so their static fields must already be set. If either
 * of those classes reads this one during its own static initialization, it may see these fields
 * still null.
 */
package unnamed;

public abstract class DefaultTextStyles {
    /**
     * styleN is paired only with the styleN constants; the numbering carries no ordering beyond
     * that pairing.
     */
    public static final TextStyleSpec style1;
    public static final TextStyleSpec style2;
    public static final TextStyleSpec style3;
    public static final TextStyleSpec style4;
    public static final TextStyleSpec style5;
    public static final TextStyleSpec style6;
    public static final TextStyleSpec style7;
    public static final TextStyleSpec style8;
    public static final TextStyleSpec style9;
    public static final TextStyleSpec style10;
    public static final TextStyleSpec style11;
    public static final TextStyleSpec style12;
    public static final TextStyleSpec style13;
    public static final TextStyleSpec style14;
    public static final TextStyleSpec style15;

    static {
        TextStyleSpec base;
        // All fifteen styles start from this single base, so a change to defaultStyle reaches
        // every one of them on the next class load.
        base = DefaultTextStyles2.defaultStyle;
        // The arguments are the base, a long, size, weight, font, tracking, line height, a null
        // and an int. To change one property of one style, edit its own call or its constants, not
        // the shared base.
        style1 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style1Size, TextStyleConstants.style1Weight, TextStyleConstants.style1Font, TextStyleConstants.style1Tracking, TextStyleConstants.style1LineHeight, null, 16645977);
        style2 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style2Size, TextStyleConstants.style2Weight, TextStyleConstants.style2Font, TextStyleConstants.style2Tracking, TextStyleConstants.style2LineHeight, null, 16645977);
        style3 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style3Size, TextStyleConstants.style3Weight, TextStyleConstants.style3Font, TextStyleConstants.style3Tracking, TextStyleConstants.style3LineHeight, null, 16645977);
        style4 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style4Size, TextStyleConstants.style4Weight, TextStyleConstants.style4Font, TextStyleConstants.style4Tracking, TextStyleConstants.style4LineHeight, null, 16645977);
        style5 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style5Size, TextStyleConstants.style5Weight, TextStyleConstants.style5Font, TextStyleConstants.style5Tracking, TextStyleConstants.style5LineHeight, null, 16645977);
        style6 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style6Size, TextStyleConstants.style6Weight, TextStyleConstants.style6Font, TextStyleConstants.style6Tracking, TextStyleConstants.style6LineHeight, null, 16645977);
        style7 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style7Size, TextStyleConstants.style7Weight, TextStyleConstants.style7Font, TextStyleConstants.style7Tracking, TextStyleConstants.style7LineHeight, null, 16645977);
        style8 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style8Size, TextStyleConstants.style8Weight, TextStyleConstants.style8Font, TextStyleConstants.style8Tracking, TextStyleConstants.style8LineHeight, null, 16645977);
        style9 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style9Size, TextStyleConstants.style9Weight, TextStyleConstants.style9Font, TextStyleConstants.style9Tracking, TextStyleConstants.style9LineHeight, null, 16645977);
        style10 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style10Size, TextStyleConstants.style10Weight, TextStyleConstants.style10Font, TextStyleConstants.style10Tracking, TextStyleConstants.style10LineHeight, null, 16645977);
        style11 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style11Size, TextStyleConstants.style11Weight, TextStyleConstants.style11Font, TextStyleConstants.style11Tracking, TextStyleConstants.style11LineHeight, null, 16645977);
        style12 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style12Size, TextStyleConstants.style12Weight, TextStyleConstants.style12Font, TextStyleConstants.style12Tracking, TextStyleConstants.style12LineHeight, null, 16645977);
        style13 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style13Size, TextStyleConstants.style13Weight, TextStyleConstants.style13Font, TextStyleConstants.style13Tracking, TextStyleConstants.style13LineHeight, null, 16645977);
        style14 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style14Size, TextStyleConstants.style14Weight, TextStyleConstants.style14Font, TextStyleConstants.style14Tracking, TextStyleConstants.style14LineHeight, null, 16645977);
        // The last entry follows the same pattern as the others, so adding a style means adding a
        // field, a constant set and a matching call here.
        style15 = TextStyleSpec.copy(base, 0L, TextStyleConstants.style15Size, TextStyleConstants.style15Weight, TextStyleConstants.style15Font, TextStyleConstants.style15Tracking, TextStyleConstants.style15LineHeight, null, 16645977);
    }
}
