/*
 * Adds the measured width of each string passed to onMessage, using the paint held by the
 * DrawState. Widths of 12.5 and then 7.5 leave totalWidth at 20.
 */
package unnamed;

public final class TextWidthAccumulator extends MiscUtils2 {
    public final DrawState holder;
    public float totalWidth;

    public TextWidthAccumulator(DrawState drawState) {
        this.holder = drawState;
        this.totalWidth = 0.0f;
    }

    @Override
    public final void onMessage(String str) {
        float totalWidth = this.totalWidth;
        this.totalWidth = ((PaintHolder) this.holder.paintHolder).paint.measureText(str) + totalWidth;
    }
}
