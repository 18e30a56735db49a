package unnamed;

/** String and drawing helpers (only the members the built files call). */
public final class DrawImage {
    private DrawImage() {
    }

    /** prefix followed by the number, e.g. ("pref_folder_background_color_", 12). */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Name of a JsonTokenReader token code, e.g. 7 gives "NUMBER". */
    public static String tokenName(int token) {
        switch (token) {
            case JsonTokenReader.BEGIN_ARRAY: return "BEGIN_ARRAY";
            case JsonTokenReader.END_ARRAY: return "END_ARRAY";
            case JsonTokenReader.BEGIN_OBJECT: return "BEGIN_OBJECT";
            case JsonTokenReader.END_OBJECT: return "END_OBJECT";
            case JsonTokenReader.NAME: return "NAME";
            case JsonTokenReader.STRING: return "STRING";
            case JsonTokenReader.NUMBER: return "NUMBER";
            case JsonTokenReader.BOOLEAN: return "BOOLEAN";
            case JsonTokenReader.NULL: return "NULL";
            case JsonTokenReader.END_DOCUMENT: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /** The sum of the scores that the list's ScoreFunctions give the value. */
    public static double score(double value, java.util.List functions) {
        ScoreInput input = new ScoreInput(value);
        double total = 0;
        for (Object function : functions) {
            total += ((ScoreFunction) function).computeScore(input);
        }
        return total;
    }

    /** (a - b) * fraction + c: with b = c, the point a fraction of the way from b to a. */
    public static float interpolate(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /** Width left in a row of width px after n dots of radius r (k radii each). */
    public static float leftOffset(int n, float r, float k, int width) {
        return width - n * r * k;
    }

    /** Centre x of dot i: left is where its gap ends, each earlier dot takes one diameter. */
    public static float centerOf(float diameter, int i, float left, float r) {
        return left + i * diameter + r;
    }
}
