package launcher.pie.launcher.icon;

import android.graphics.Path;

import java.util.Locale;

/**
 * The icon shapes the launcher can give app icons. Each outline lies in a 100 by 100 box (callers
 * scale it to the icon size) and is kept as path text in a PathParserCustomShapePath. scale is how
 * large the shape is drawn in the icon box, so that shapes with more area (a square) do not look
 * larger than a circle; secondScale is the extra factor the outline sampling of a detected shape
 * applies. sNone is "no shape": the full square at scale 1, so an icon given it keeps its own
 * outline. getScaleNoZore never gives 0 (a scale of 0 would draw nothing).
 */
public final class AdaptiveIconShape {
    /** Every shape by its name; filled as the shapes below are made. */
    private static final java.util.HashMap<String, AdaptiveIconShape> BY_NAME = new java.util.HashMap<>();

    public static final AdaptiveIconShape sNone = new AdaptiveIconShape("none", roundRect(0, 0, 0, 0), 1f, false);
    public static final AdaptiveIconShape CIRCLE = new AdaptiveIconShape("circle", roundRect(50, 50, 50, 50), 1f, true);
    public static final AdaptiveIconShape SQUARE = new AdaptiveIconShape("square", roundRect(0, 0, 0, 0), 0.88f, false);
    public static final AdaptiveIconShape ROUNDED_SQUARE = new AdaptiveIconShape("rounded_square", roundRect(20, 20, 20, 20), 0.92f, false);
    public static final AdaptiveIconShape SQUIRCLE = new AdaptiveIconShape("squircle", superEllipse(4f), 0.94f, false);
    public static final AdaptiveIconShape S_SQUIRCLE = new AdaptiveIconShape("s_squircle", superEllipse(5f), 0.93f, false);
    public static final AdaptiveIconShape SAMSUNG_SQUIRCLE = new AdaptiveIconShape("samsung_squircle", superEllipse(3f), 0.95f, false);
    /** A circle whose bottom right corner is nearly square. */
    public static final AdaptiveIconShape TEARDROP = new AdaptiveIconShape("teardrop", roundRect(50, 50, 12, 50), 0.96f, false);
    public static final AdaptiveIconShape ICON_SHAPE_OCTAGON = new AdaptiveIconShape("octagon", polygon(8, 22.5f, 0f, 50f), 0.96f, false);
    /** Flat top and bottom. */
    public static final AdaptiveIconShape ICON_SHAPE_HEXAGON = new AdaptiveIconShape("hexagon", polygon(6, 30f, 0f, 50f), 0.98f, false);
    /** A honeycomb cell: pointed top, rounded corners. */
    public static final AdaptiveIconShape ICON_SHAPE_HIVE = new AdaptiveIconShape("hive", polygon(6, 0f, 0.25f, 50f), 0.98f, false);
    public static final AdaptiveIconShape ICON_SHAPE_ROUND_PENTAGON = new AdaptiveIconShape("round_pentagon", polygon(5, 0f, 0.3f, 52f), 1f, false);
    public static final AdaptiveIconShape ICON_SHAPE_STAR = new AdaptiveIconShape("star", star(5, 50f, 24f), 1f, false);
    public static final AdaptiveIconShape ICON_SHAPE_HEART = new AdaptiveIconShape("heart",
            "M50 95C20 75 0 57 0 32C0 15 13 3 28 3C38 3 46 9 50 17C54 9 62 3 72 3C87 3 100 15 100 32C100 57 80 75 50 95Z",
            1f, false);
    /** Two opposite corners round, the other two almost pointed. */
    public static final AdaptiveIconShape ICON_SHAPE_LEMON = new AdaptiveIconShape("lemon", roundRect(50, 8, 50, 8), 0.96f, false);
    /** A diamond with rounded points. */
    public static final AdaptiveIconShape ICON_SHAPE_AMBER = new AdaptiveIconShape("amber", polygon(4, 0f, 0.3f, 54f), 1f, false);
    /** A postage stamp: a round outline with a scalloped edge. */
    public static final AdaptiveIconShape ICON_SHAPE_STAMP = new AdaptiveIconShape("stamp", star(24, 50f, 46f), 0.98f, false);
    public static final AdaptiveIconShape ICON_SHAPE_ROUND_RECTANGLE = new AdaptiveIconShape("round_rectangle", roundRect(12, 12, 12, 12), 0.9f, false);

    /*
     * The numbered shapes: 1-9 rounded polygons of 3 to 11 sides, 10-18 squares whose corner
     * radius grows from 5 to 45, 19-27 super-ellipses from a diamond-like 1.5 to a near square 5.5.
     */
    public static final AdaptiveIconShape ICON_SHAPE_1 = numbered(1);
    public static final AdaptiveIconShape ICON_SHAPE_2 = numbered(2);
    public static final AdaptiveIconShape ICON_SHAPE_3 = numbered(3);
    public static final AdaptiveIconShape ICON_SHAPE_4 = numbered(4);
    public static final AdaptiveIconShape ICON_SHAPE_5 = numbered(5);
    public static final AdaptiveIconShape ICON_SHAPE_6 = numbered(6);
    public static final AdaptiveIconShape ICON_SHAPE_7 = numbered(7);
    public static final AdaptiveIconShape ICON_SHAPE_8 = numbered(8);
    public static final AdaptiveIconShape ICON_SHAPE_9 = numbered(9);
    public static final AdaptiveIconShape ICON_SHAPE_10 = numbered(10);
    public static final AdaptiveIconShape ICON_SHAPE_11 = numbered(11);
    public static final AdaptiveIconShape ICON_SHAPE_12 = numbered(12);
    public static final AdaptiveIconShape ICON_SHAPE_13 = numbered(13);
    public static final AdaptiveIconShape ICON_SHAPE_14 = numbered(14);
    public static final AdaptiveIconShape ICON_SHAPE_15 = numbered(15);
    public static final AdaptiveIconShape ICON_SHAPE_16 = numbered(16);
    public static final AdaptiveIconShape ICON_SHAPE_17 = numbered(17);
    public static final AdaptiveIconShape ICON_SHAPE_18 = numbered(18);
    public static final AdaptiveIconShape ICON_SHAPE_19 = numbered(19);
    public static final AdaptiveIconShape ICON_SHAPE_20 = numbered(20);
    public static final AdaptiveIconShape ICON_SHAPE_21 = numbered(21);
    public static final AdaptiveIconShape ICON_SHAPE_22 = numbered(22);
    public static final AdaptiveIconShape ICON_SHAPE_23 = numbered(23);
    public static final AdaptiveIconShape ICON_SHAPE_24 = numbered(24);
    public static final AdaptiveIconShape ICON_SHAPE_25 = numbered(25);
    public static final AdaptiveIconShape ICON_SHAPE_26 = numbered(26);
    public static final AdaptiveIconShape ICON_SHAPE_27 = numbered(27);

    private final String name;
    private final PathParserCustomShapePath shapePath;
    private final float scale;
    private final boolean circle;

    private AdaptiveIconShape(String name, String pathData, float scale, boolean circle) {
        this.name = name;
        BY_NAME.put(name, this);
        this.shapePath = new PathParserCustomShapePath(pathData);
        this.scale = scale;
        this.circle = circle;
    }

    /** A new Path each call, so callers may transform or reset it. */
    public Path getPath() {
        return shapePath.getPath();
    }

    public float getScale() {
        return scale;
    }

    public float getScaleNoZore() {
        return scale == 0f ? 1f : scale;
    }

    public float secondScale() {
        return 1f;
    }

    public boolean isCircleShape() {
        return circle;
    }

    /** The shape of that name ("circle", "squircle", "shape1"...), or null for an unknown name. */
    public static AdaptiveIconShape byName(String name) {
        return BY_NAME.get(name);
    }

    public boolean isSameShape(AdaptiveIconShape other) {
        return other != null && name.equals(other.name);
    }

    @Override
    public String toString() {
        return name;
    }

    private static AdaptiveIconShape numbered(int number) {
        String path;
        if (number <= 9) {
            path = polygon(number + 2, 0f, 0.2f, 50f);
        } else if (number <= 18) {
            float r = (number - 9) * 5f;
            path = roundRect(r, r, r, r);
        } else {
            path = superEllipse(1.5f + (number - 19) * 0.5f);
        }
        return new AdaptiveIconShape("shape" + number, path, 0.96f, false);
    }

    private static String num(float f) {
        return String.format(Locale.US, "%.2f", f);
    }

    /** A square with quarter-circle corners (cubic curves) of the given radii, clockwise from top left. */
    private static String roundRect(float tl, float tr, float br, float bl) {
        final float k = 0.4477f; // 1 - 0.5523, the cubic's distance from the corner
        return "M" + num(tl) + " 0"
                + "L" + num(100 - tr) + " 0"
                + "C" + num(100 - tr * k) + " 0 100 " + num(tr * k) + " 100 " + num(tr)
                + "L100 " + num(100 - br)
                + "C100 " + num(100 - br * k) + " " + num(100 - br * k) + " 100 " + num(100 - br) + " 100"
                + "L" + num(bl) + " 100"
                + "C" + num(bl * k) + " 100 0 " + num(100 - bl * k) + " 0 " + num(100 - bl)
                + "L0 " + num(tl)
                + "C0 " + num(tl * k) + " " + num(tl * k) + " 0 " + num(tl) + " 0Z";
    }

    /** |x|^n + |y|^n = 1 in the box, as a 96-point outline. */
    private static String superEllipse(float n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 96; i++) {
            double t = 2 * Math.PI * i / 96;
            double c = Math.cos(t);
            double s = Math.sin(t);
            double x = 50 + 50 * Math.signum(c) * Math.pow(Math.abs(c), 2 / n);
            double y = 50 + 50 * Math.signum(s) * Math.pow(Math.abs(s), 2 / n);
            sb.append(i == 0 ? "M" : "L").append(num((float) x)).append(' ').append(num((float) y));
        }
        return sb.append('Z').toString();
    }

    /**
     * A regular polygon on a circle of the given radius about the centre, its first point at the
     * top turned by rotation degrees. round > 0 cuts that fraction of each side off at the corners
     * and joins the cuts with a curve through the corner.
     */
    private static String polygon(int sides, float rotation, float round, float radius) {
        float[] xs = new float[sides];
        float[] ys = new float[sides];
        for (int i = 0; i < sides; i++) {
            double a = Math.toRadians(rotation + 360.0 * i / sides - 90);
            xs[i] = (float) Math.max(0, Math.min(100, 50 + radius * Math.cos(a)));
            ys[i] = (float) Math.max(0, Math.min(100, 50 + radius * Math.sin(a)));
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sides; i++) {
            int prev = (i + sides - 1) % sides;
            int next = (i + 1) % sides;
            float inX = xs[i] + (xs[prev] - xs[i]) * round / 2;
            float inY = ys[i] + (ys[prev] - ys[i]) * round / 2;
            float outX = xs[i] + (xs[next] - xs[i]) * round / 2;
            float outY = ys[i] + (ys[next] - ys[i]) * round / 2;
            sb.append(i == 0 ? "M" : "L").append(num(inX)).append(' ').append(num(inY));
            if (round > 0) {
                sb.append('Q').append(num(xs[i])).append(' ').append(num(ys[i])).append(' ')
                        .append(num(outX)).append(' ').append(num(outY));
            }
        }
        return sb.append('Z').toString();
    }

    /** Points alternating between the outer and inner radius, the first at the top. */
    private static String star(int points, float outer, float inner) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < points * 2; i++) {
            double a = Math.toRadians(180.0 * i / points - 90);
            float r = i % 2 == 0 ? outer : inner;
            sb.append(i == 0 ? "M" : "L").append(num((float) (50 + r * Math.cos(a))))
                    .append(' ').append(num((float) (50 + r * Math.sin(a))));
        }
        return sb.append('Z').toString();
    }
}
