/*
 * Builds a static, lowercase lookup from colour names to packed 32-bit ARGB ints. The table is
 * filled once by the class initializer before any code reads it. Several names are spelling or
 * synonym variants that share one value: gray and grey forms, aqua and cyan, fuchsia and magenta.
 */
package unnamed;

import java.util.HashMap;

public abstract class NamedColors {
    /**
     * 47 is only the starting capacity. The block adds many more names than that, so the map
     * resizes while loading. Keys are case-sensitive, so a lookup must pass the name already in
     * lowercase.
     */
    public static final HashMap COLORS_BY_NAME = new HashMap(47);

    static {
        // Each putTwoEntries call passes, in order, a value, the map, a name, a second value and a
        // second name. The values and names sit next to each other in that argument list.
        MiscUtils.putTwoEntries(-984833, COLORS_BY_NAME, "aliceblue", -332841, "antiquewhite");
        // This one boxed Integer is stored under both "aqua" and "cyan" below, so both keys map to
        // the same object.
        Integer aquaColor = -16711681;
        COLORS_BY_NAME.put("aqua", aquaColor);
        COLORS_BY_NAME.put("aquamarine", -8388652);
        MiscUtils.putTwoEntries(-983041, COLORS_BY_NAME, "azure", -657956, "beige");
        // Black shows the packing: -16777216 is -(2^24), which as an unsigned int is 0xFF000000,
        // an alpha byte of 0xFF with all colour bytes zero. Because the alpha byte is 0xFF, opaque
        // entries come out negative.
        MiscUtils.putTwoEntries(-6972, COLORS_BY_NAME, "bisque", -16777216, "black");
        MiscUtils.putTwoEntries(-5171, COLORS_BY_NAME, "blanchedalmond", -16776961, "blue");
        MiscUtils.putTwoEntries(-7722014, COLORS_BY_NAME, "blueviolet", -5952982, "brown");
        MiscUtils.putTwoEntries(-2180985, COLORS_BY_NAME, "burlywood", -10510688, "cadetblue");
        MiscUtils.putTwoEntries(-8388864, COLORS_BY_NAME, "chartreuse", -2987746, "chocolate");
        MiscUtils.putTwoEntries(-32944, COLORS_BY_NAME, "coral", -10185235, "cornflowerblue");
        MiscUtils.putTwoEntries(-1828, COLORS_BY_NAME, "cornsilk", -2354116, "crimson");
        // Reuses the aqua value rather than storing a separate literal.
        COLORS_BY_NAME.put("cyan", aquaColor);
        COLORS_BY_NAME.put("darkblue", -16777077);
        MiscUtils.putTwoEntries(-16741493, COLORS_BY_NAME, "darkcyan", -4684277, "darkgoldenrod");
        // This value is reused for "darkgrey" three lines below.
        Integer grayColor = -5658199;
        COLORS_BY_NAME.put("darkgray", grayColor);
        COLORS_BY_NAME.put("darkgreen", -16751616);
        // The grey spelling shares the darkgray value.
        COLORS_BY_NAME.put("darkgrey", grayColor);
        COLORS_BY_NAME.put("darkkhaki", -4343957);
        MiscUtils.putTwoEntries(-7667573, COLORS_BY_NAME, "darkmagenta", -11179217, "darkolivegreen");
        MiscUtils.putTwoEntries(-29696, COLORS_BY_NAME, "darkorange", -6737204, "darkorchid");
        MiscUtils.putTwoEntries(-7667712, COLORS_BY_NAME, "darkred", -1468806, "darksalmon");
        MiscUtils.putTwoEntries(-7357297, COLORS_BY_NAME, "darkseagreen", -12042869, "darkslateblue");
        // Stored under both the gray and grey spellings.
        Integer darkSlateGrayColor = -13676721;
        COLORS_BY_NAME.put("darkslategray", darkSlateGrayColor);
        COLORS_BY_NAME.put("darkslategrey", darkSlateGrayColor);
        COLORS_BY_NAME.put("darkturquoise", -16724271);
        COLORS_BY_NAME.put("darkviolet", -7077677);
        MiscUtils.putTwoEntries(-60269, COLORS_BY_NAME, "deeppink", -16728065, "deepskyblue");
        // Same pattern for both spellings of dim gray.
        Integer dimGrayColor = -9868951;
        COLORS_BY_NAME.put("dimgray", dimGrayColor);
        COLORS_BY_NAME.put("dimgrey", dimGrayColor);
        COLORS_BY_NAME.put("dodgerblue", -14774017);
        COLORS_BY_NAME.put("firebrick", -5103070);
        MiscUtils.putTwoEntries(-1296, COLORS_BY_NAME, "floralwhite", -14513374, "forestgreen");
        // Reused later for "magenta".
        Integer fuchsiaColor = -65281;
        COLORS_BY_NAME.put("fuchsia", fuchsiaColor);
        COLORS_BY_NAME.put("gainsboro", -2302756);
        MiscUtils.putTwoEntries(-460545, COLORS_BY_NAME, "ghostwhite", -10496, "gold");
        COLORS_BY_NAME.put("goldenrod", -2448096);
        // This value is for "gray", and "grey" gets the same Integer a few lines down. It is
        // distinct from the darkgray value above.
        Integer grayValue = -8355712;
        COLORS_BY_NAME.put("gray", grayValue);
        MiscUtils.putTwoEntries(-16744448, COLORS_BY_NAME, "green", -5374161, "greenyellow");
        COLORS_BY_NAME.put("grey", grayValue);
        COLORS_BY_NAME.put("honeydew", -983056);
        MiscUtils.putTwoEntries(-38476, COLORS_BY_NAME, "hotpink", -3318692, "indianred");
        MiscUtils.putTwoEntries(-11861886, COLORS_BY_NAME, "indigo", -16, "ivory");
        MiscUtils.putTwoEntries(-989556, COLORS_BY_NAME, "khaki", -1644806, "lavender");
        MiscUtils.putTwoEntries(-3851, COLORS_BY_NAME, "lavenderblush", -8586240, "lawngreen");
        MiscUtils.putTwoEntries(-1331, COLORS_BY_NAME, "lemonchiffon", -5383962, "lightblue");
        MiscUtils.putTwoEntries(-1015680, COLORS_BY_NAME, "lightcoral", -2031617, "lightcyan");
        COLORS_BY_NAME.put("lightgoldenrodyellow", -329006);
        // Shared by the lightgray and lightgrey spellings.
        Integer lightGrayColor = -2894893;
        COLORS_BY_NAME.put("lightgray", lightGrayColor);
        COLORS_BY_NAME.put("lightgreen", -7278960);
        COLORS_BY_NAME.put("lightgrey", lightGrayColor);
        MiscUtils.putTwoEntries(-18751, COLORS_BY_NAME, "lightpink", -24454, "lightsalmon");
        MiscUtils.putTwoEntries(-14634326, COLORS_BY_NAME, "lightseagreen", -7876870, "lightskyblue");
        // Shared by both light slate spellings.
        Integer lightSlateGrayColor = -8943463;
        COLORS_BY_NAME.put("lightslategray", lightSlateGrayColor);
        COLORS_BY_NAME.put("lightslategrey", lightSlateGrayColor);
        COLORS_BY_NAME.put("lightsteelblue", -5192482);
        COLORS_BY_NAME.put("lightyellow", -32);
        MiscUtils.putTwoEntries(-16711936, COLORS_BY_NAME, "lime", -13447886, "limegreen");
        COLORS_BY_NAME.put("linen", -331546);
        // Same value as fuchsia.
        COLORS_BY_NAME.put("magenta", fuchsiaColor);
        MiscUtils.putTwoEntries(-8388608, COLORS_BY_NAME, "maroon", -10039894, "mediumaquamarine");
        MiscUtils.putTwoEntries(-16777011, COLORS_BY_NAME, "mediumblue", -4565549, "mediumorchid");
        MiscUtils.putTwoEntries(-7114533, COLORS_BY_NAME, "mediumpurple", -12799119, "mediumseagreen");
        MiscUtils.putTwoEntries(-8689426, COLORS_BY_NAME, "mediumslateblue", -16713062, "mediumspringgreen");
        MiscUtils.putTwoEntries(-12004916, COLORS_BY_NAME, "mediumturquoise", -3730043, "mediumvioletred");
        MiscUtils.putTwoEntries(-15132304, COLORS_BY_NAME, "midnightblue", -655366, "mintcream");
        MiscUtils.putTwoEntries(-6943, COLORS_BY_NAME, "mistyrose", -6987, "moccasin");
        MiscUtils.putTwoEntries(-8531, COLORS_BY_NAME, "navajowhite", -16777088, "navy");
        MiscUtils.putTwoEntries(-133658, COLORS_BY_NAME, "oldlace", -8355840, "olive");
        MiscUtils.putTwoEntries(-9728477, COLORS_BY_NAME, "olivedrab", -23296, "orange");
        MiscUtils.putTwoEntries(-47872, COLORS_BY_NAME, "orangered", -2461482, "orchid");
        MiscUtils.putTwoEntries(-1120086, COLORS_BY_NAME, "palegoldenrod", -6751336, "palegreen");
        MiscUtils.putTwoEntries(-5247250, COLORS_BY_NAME, "paleturquoise", -2396013, "palevioletred");
        MiscUtils.putTwoEntries(-4139, COLORS_BY_NAME, "papayawhip", -9543, "peachpuff");
        MiscUtils.putTwoEntries(-3308225, COLORS_BY_NAME, "peru", -16181, "pink");
        MiscUtils.putTwoEntries(-2252579, COLORS_BY_NAME, "plum", -5185306, "powderblue");
        MiscUtils.putTwoEntries(-8388480, COLORS_BY_NAME, "purple", -10079335, "rebeccapurple");
        MiscUtils.putTwoEntries(-65536, COLORS_BY_NAME, "red", -4419697, "rosybrown");
        MiscUtils.putTwoEntries(-12490271, COLORS_BY_NAME, "royalblue", -7650029, "saddlebrown");
        MiscUtils.putTwoEntries(-360334, COLORS_BY_NAME, "salmon", -744352, "sandybrown");
        MiscUtils.putTwoEntries(-13726889, COLORS_BY_NAME, "seagreen", -2578, "seashell");
        MiscUtils.putTwoEntries(-6270419, COLORS_BY_NAME, "sienna", -4144960, "silver");
        MiscUtils.putTwoEntries(-7876885, COLORS_BY_NAME, "skyblue", -9807155, "slateblue");
        // Shared by the slategray and slategrey keys.
        Integer slateGrayColor = -9404272;
        COLORS_BY_NAME.put("slategray", slateGrayColor);
        COLORS_BY_NAME.put("slategrey", slateGrayColor);
        COLORS_BY_NAME.put("snow", -1286);
        COLORS_BY_NAME.put("springgreen", -16711809);
        MiscUtils.putTwoEntries(-12156236, COLORS_BY_NAME, "steelblue", -2968436, "tan");
        MiscUtils.putTwoEntries(-16744320, COLORS_BY_NAME, "teal", -2572328, "thistle");
        MiscUtils.putTwoEntries(-40121, COLORS_BY_NAME, "tomato", -12525360, "turquoise");
        MiscUtils.putTwoEntries(-1146130, COLORS_BY_NAME, "violet", -663885, "wheat");
        // As an unsigned int, -1 is 0xFFFFFFFF: opaque, with every channel at its maximum.
        MiscUtils.putTwoEntries(-1, COLORS_BY_NAME, "white", -657931, "whitesmoke");
        MiscUtils.putTwoEntries(-256, COLORS_BY_NAME, "yellow", -6632142, "yellowgreen");
        // The boxed int 0 has an alpha byte of zero. It is the only entry here that is not
        // negative, since it is fully see-through.
        COLORS_BY_NAME.put("transparent", 0);
    }
}
