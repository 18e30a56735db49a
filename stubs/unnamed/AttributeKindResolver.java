// Stand-in for an SVG parser internal (the bundled one is package-private in androidsvg): attribute kinds.
package unnamed;

import java.util.Locale;

/** The SVG attributes by their XML name ("stroke-width" is STROKE_WIDTH); any other name is UNSUPPORTED. */
public enum AttributeKindResolver {
    CLASS, CLIP_PATH, CX, CY, D, DISPLAY, FILL, FILL_OPACITY, FILL_RULE, FONT_FAMILY, FONT_SIZE, FONT_WEIGHT,
    HEIGHT, HREF, ID, OPACITY, POINTS, PRESERVEASPECTRATIO, R, RX, RY, STOP_COLOR, STOP_OPACITY, STROKE,
    STROKE_LINECAP, STROKE_LINEJOIN, STROKE_OPACITY, STROKE_WIDTH, STYLE, TRANSFORM, VIEWBOX, VISIBILITY, WIDTH,
    X, X1, X2, Y, Y1, Y2, UNSUPPORTED;

    public static AttributeKindResolver fromName(String name) {
        if (name == null || name.isEmpty()) {
            return UNSUPPORTED;
        }
        try {
            return valueOf(name.replace('-', '_').toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return UNSUPPORTED;
        }
    }
}
