/*
 * Holds a shared one-element int array exposed as themeAttrs.
 */
package unnamed;

public abstract class ThemeAttrs2 {
    public static final int[] themeAttrs = {2130969047};
}
