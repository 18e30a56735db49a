/*
 * An SvgElement with four Dimension style fields that reports "svg" as its format name.
 */
package unnamed;

public final class SvgPathData extends SvgElement {
    public Dimension fillStyle;
    public Dimension gradientStyle;
    public Dimension shadowStyle;
    public Dimension strokeStyle;

    @Override
    public final String getFormatName() {
        return "svg";
    }
}
