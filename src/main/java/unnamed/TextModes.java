/*
 * Holds two alignment constants: DEFAULT maps to PRIMARY and ALTERNATE to SECONDARY.
 */
package unnamed;

public abstract class TextModes
{
    public static final AlignMode DEFAULT = AlignMode.PRIMARY;
    public static final AlignMode ALTERNATE = AlignMode.SECONDARY;
}
