/*
 * Builds and maintains the layered ripple background of a MaterialButton from the style fields
 * held here. The background is a RippleDrawable whose content is an InsetDrawable around two
 * DialogCardBackground layers, a surface-stroke layer under the tinted, stroked main layer, and
 * whose mask is a third DialogCardBackground. createBackground assembles that stack from the
 * current shape model, tint, stroke, ripple color and insets, and installs it on the button. The
 * getters dig back into that fixed layer layout, so setShapeModel and updateStroke can change the
 * live drawables without a rebuild. setVerticalInsets rebuilds the stack unless
 * backgroundOverwritten is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import launcher.pie.launcher.R;

public final class MaterialButtonHelper {
    /**
     * Insets in pixels around the content drawable; they are read only when createBackground
     * builds the InsetDrawable, so changing a field alone shows nothing.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int extraSize;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    /**
     * The ripple mask, replaced on every rebuild.
     */
    public DialogCardBackground maskDrawable;
    public boolean selectable;
    /**
     * The installed background; it is null until createBackground runs, and while it is null every
     * getter returns null.
     */
    public RippleDrawable rippleDrawable;
    /**
     * Applied to the main layer only when a background is built.
     */
    public int elevation;
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface; when false, its stroke
     * color is zero.
     */
    public boolean surfaceStroke = false;
    /**
     * When true, setVerticalInsets keeps the current background and only moves the padding.
     */
    public boolean backgroundOverwritten = false;
    public boolean extraSizeSet = false;
    public boolean autoToggle = true;
    public final MaterialButton button;
    public ShapeModel shapeModel;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeModel = shapeModel;
    }

    /**
     * Returns layer 2 when the ripple has more than two layers, otherwise layer 1, and null for
     * one layer or none. With the content-plus-mask ripple that createBackground installs, this is
     * the mask.
     */
    public final ShapeLayer getShapeLayer() {
        LayerDrawable layers = this.rippleDrawable;
        if (layers != null && layers.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (ShapeLayer) this.rippleDrawable.getDrawable(2);
            }
            return (ShapeLayer) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Unwraps layer 0 as an InsetDrawable, then its LayerDrawable. surface true picks inner layer
     * 0 (the surface stroke) and false picks inner layer 1 (the main layer). The casts hold only
     * for the layout createBackground builds.
     */
    public final DialogCardBackground getBackgroundDrawable(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (DialogCardBackground) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
    }

    /**
     * Stores the model first so later rebuilds use it, then pushes it to each existing layer.
     * Before any background exists, only the field changes.
     */
    public final void setShapeModel(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        if (getBackgroundDrawable(false) != null) {
            getBackgroundDrawable(false).setShapeAppearanceModel(shapeModel);
        }
        if (getBackgroundDrawable(true) != null) {
            getBackgroundDrawable(true).setShapeAppearanceModel(shapeModel);
        }
        if (getShapeLayer() != null) {
            getShapeLayer().setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * Padding is read before the rebuild because installing a new background can change the view's
     * padding. For example, insetTop going from 4 to 10 with paddingTop 20 gives paddingTop 20 +
     * 10 - 4 = 26.
     */
    public final void setVerticalInsets(int top, int bottom) {
        View view = this.button;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.backgroundOverwritten) {
            createBackground();
        }
        // Shift the padding by the inset change so the content keeps its place
        view.setPaddingRelative(paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * Replaces any previous stack, including maskDrawable and rippleDrawable, so style fields must
     * be set before calling it.
     */
    public final void createBackground() {
        DialogCardBackground dialogCardBackground = new DialogCardBackground(this.shapeModel);
        MaterialButton materialButton = this.button;
        dialogCardBackground.initialize(materialButton.getContext());
        dialogCardBackground.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            dialogCardBackground.setTintMode(mode);
        }
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        dialogCardBackground.setStrokeWidth(f);
        dialogCardBackground.setStrokeColor(colorStateList);
        DialogCardBackground dialogCardBackground2 = new DialogCardBackground(this.shapeModel);
        // A zero tint leaves this layer's fill empty, so only its stroke shows beneath the main
        // layer.
        dialogCardBackground2.setTint(0);
        float f2 = this.strokeWidth;
        // Uses the same stroke width as the main layer; only the stroke color depends on
        // surfaceStroke.
        int surfaceColor = this.surfaceStroke ? ThemeColors.resolve(materialButton, R.attr.colorSurface) : 0;
        dialogCardBackground2.setStrokeWidth(f2);
        dialogCardBackground2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        (this.maskDrawable = new DialogCardBackground(this.shapeModel)).setTint(-1);
        ColorStateList rippleList = TaskRunner.toRippleColor(this.rippleColor);
        // Array order is draw order, with the surface stroke first and the main layer on top;
        // getBackgroundDrawable relies on these indices.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{dialogCardBackground2, dialogCardBackground});
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        materialButton.setInternalBackground(this.rippleDrawable = new RippleDrawable(rippleList, insetDrawable, this.maskDrawable));
        // Elevation and drawable state go to the main layer only, and only after installation, so
        // it matches the button's current state at once.
        DialogCardBackground background = getBackgroundDrawable(false);
        if (background != null) {
            background.setElevation(this.elevation);
            background.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Re-applies stroke width and colors to the live layers without rebuilding. Nothing happens
     * before createBackground, and the surface layer is updated only when the main layer exists.
     */
    public final void updateStroke() {
        int i;
        DialogCardBackground background = getBackgroundDrawable(false);
        DialogCardBackground surfaceBackground = getBackgroundDrawable(true);
        if (background != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            background.setStrokeWidth(f);
            background.setStrokeColor(colorStateList);
            if (surfaceBackground != null) {
                float f2 = this.strokeWidth;
                if (this.surfaceStroke) {
                    i = ThemeColors.resolve(this.button, R.attr.colorSurface);
                } else {
                    i = 0;
                }
                surfaceBackground.setStrokeWidth(f2);
                surfaceBackground.setStrokeColor(ColorStateList.valueOf(i));
            }
        }
    }
}
