/*
 * Holds one shared TextStyle, built once at class load from TextStyle.d with a StyleOption over
 * StyleOptions.base.
 */
package unnamed;

public abstract class DefaultTextStyles2 {
    public static final TextStyle defaultStyle;

    static {
        StyleOption option = new StyleOption(StyleOptions.base, 0);
        defaultStyle = TextStyle.a(TextStyle.d, 0L, 0L, null, null, 0L, 0L, option, 15204351);
    }
}
