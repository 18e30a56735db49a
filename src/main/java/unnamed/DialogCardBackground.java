package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * The rounded card behind dialogs and picker sections: a rectangle filled with one colour (a
 * colour list, following the view's state), its corners rounded by a radius in pixels.
 */
public class DialogCardBackground extends GradientDrawable {
    private float elevation;
    /** The card's fill, as set. */
    public final State state = new State();

    /** What the card is drawn with. */
    public static final class State {
        public ColorStateList fillColor;
    }

    public DialogCardBackground() {
        setShape(RECTANGLE);
    }

    /** A card for a dialog styled by the given attribute and style (the colour is set after). */
    public DialogCardBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this();
    }

    /** Takes the context the card is shown in (nothing of it changes a flat card's look). */
    public void applyContext(Context context) {
    }

    public void setFillColor(ColorStateList color) {
        state.fillColor = color;
        setColor(color);
    }

    public void setCornerSize(float radius) {
        setCornerRadius(radius);
    }

    public void setCornerSize(AbsoluteCornerSize size) {
        setCornerRadius(size.size);
    }

    /** The card's elevation (used for its shadow by the window it is drawn in). */
    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public float getElevation() {
        return elevation;
    }
}
