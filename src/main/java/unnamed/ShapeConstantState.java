/*
 * Shareable constant state for a shape drawable. It holds the shape model and overlay, the fill,
 * stroke and ripple tints, the geometry and the paint settings, and newDrawable builds a
 * DialogCardBackground from it. The copy constructor first applies the same defaults as the
 * primary one, then overwrites every field from the source. The shape model, overlay and tint
 * lists are shared by reference, while a non-null inset Rect is duplicated so the two states do
 * not share one mutable Rect.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeConstantState extends Drawable.ConstantState {
    /**
     * Builds a fresh state around the given shape model, with no tints, overlay or insets, unit
     * scale, no translation or padding, and full opacity.
     */
    public ShapeConstantState(ShapeAppearance shapeAppearanceModel) {
        this.fillTint = null;
        this.strokeTint = null;
        this.rippleTint = null;
        // SRC_IN is the default tint mode until a copy or caller replaces it.
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // 255 is fully opaque.
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeAppearanceModel;
        this.overlay = null;
    }
    /**
     * Copies every field from copy, so a change to one state's scalar or Rect fields does not show
     * in the other.
     */
    public ShapeConstantState(ShapeConstantState copy) {
        this.fillTint = null;
        this.strokeTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.insets = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = copy.shapeModel;
        this.overlay = copy.overlay;
        // interpolation is not set by the primary constructor, so a fresh state starts at 0 and
        // copies inherit the source's value.
        this.interpolation = copy.interpolation;
        this.fillTint = copy.fillTint;
        this.strokeTint = copy.strokeTint;
        this.tintMode = copy.tintMode;
        this.rippleTint = copy.rippleTint;
        this.alpha = copy.alpha;
        this.scaleX = copy.scaleX;
        this.paddingRight = copy.paddingRight;
        this.paddingLeft = copy.paddingLeft;
        this.scaleY = copy.scaleY;
        this.translateX = copy.translateX;
        this.translateY = copy.translateY;
        this.paddingTop = copy.paddingTop;
        this.paintStyle = copy.paintStyle;
        // When the source has no insets, the default null written above is kept.
        if (copy.insets != null) {
            this.insets = new Rect(copy.insets);
        }
    }

    @Override
    public Drawable newDrawable() {
        DialogCardBackground dialogCardBackground = new DialogCardBackground(this);
        // The new drawable is flagged as mutated before it is returned.
        dialogCardBackground.mutated = true;
        return dialogCardBackground;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero means no configuration change requires this state to be rebuilt.
        return 0;
    }

    public ShapeAppearance shapeModel;

    public ShapeOverlay overlay;

    public float interpolation;

    public ColorStateList fillTint;

    public ColorStateList strokeTint;

    public PorterDuff.Mode tintMode;

    public ColorStateList rippleTint;

    /**
     * Null means no insets have been set.
     */
    public Rect insets;

    public float scaleX;

    public float scaleY;

    public int alpha;

    public float translateX;

    public float translateY;

    public int paddingLeft;

    public int paddingTop;

    public int paddingRight;

    public Paint.Style paintStyle;
}
