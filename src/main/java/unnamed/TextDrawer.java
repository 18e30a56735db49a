/*
 * Draws each received string on the state's canvas at the current pen position, then moves x right
 * by the string's measured width, so consecutive strings run left to right along the same
 * baseline.
 */
package unnamed;

import android.graphics.Canvas;

public class TextDrawer extends TextSink
{
    public final DrawState state;
    public float x;
    public float y;

    public TextDrawer(DrawState state, float x, float y)
    {
        this.state = state;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onMessage(String id)
    {
        Canvas c = (Canvas)this.state.canvas;
        // Fill is drawn before stroke so the outline lands on top; x still advances when the state
        // is inactive, so later text keeps the position it would have had.
        if (this.state.isActive()) {
            if (((PaintHolder)this.state.paintHolder).fillEnabled) {
                c.drawText(id, this.x, this.y, ((PaintHolder)this.state.paintHolder).paint);
            }
            if (((PaintHolder)this.state.paintHolder).strokeEnabled) {
                c.drawText(id, this.x, this.y, ((PaintHolder)this.state.paintHolder).strokePaint);
            }
        }
        this.x += ((PaintHolder)this.state.paintHolder).paint.measureText(id);
    }
}
