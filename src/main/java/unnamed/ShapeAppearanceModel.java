/*
 * Describes a shape as four corner treatments, four corner sizes and four edges, and builds
 * ShapeAppearanceBuilder instances from theme styles. builderFromAttributes pulls a shape style
 * and an overlay style from view attributes. builderFromTheme applies them to the context and
 * resolves each corner's family and size: per-corner values fall back to the all-corners value and
 * then to a default size. toBuilder and transformCornerSizes go from model to builder and back,
 * and isRoundRect checks whether the shape reduces to one rounded rectangle for given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

/** A model describing the appearance of a shape. */
public final class ShapeAppearanceModel {
    /**
     * isRoundRect accepts an edge only when its class is exactly ComposerKeys; an instance of a
     * subclass fails that test.
     */
    public ComposerKeys topEdge;
    public ComposerKeys bottomEdge;
    public ComposerKeys rightEdge;
    public ComposerKeys leftEdge;
    public ViewHelpers topLeftCorner;
    public ViewHelpers topRightCorner;
    public ViewHelpers bottomRightCorner;
    public ViewHelpers bottomLeftCorner;
    public RectMeasurer topLeftCornerSize;
    public RectMeasurer topRightCornerSize;
    public RectMeasurer bottomRightCornerSize;
    public RectMeasurer bottomLeftCornerSize;

    /**
     * Every field is set here, a RoundedCornerTreatment and an AbsoluteCornerSize of 0 per corner
     * and ComposerKeys(0) per edge. Unlike the int constructor, isRoundRect can then run on this
     * model without null fields.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new ComposerKeys(0);
        this.rightEdge = new ComposerKeys(0);
        this.bottomEdge = new ComposerKeys(0);
        this.leftEdge = new ComposerKeys(0);
    }

    /** Leaves all parts unset; the caller fills them in. */
    public ShapeAppearanceModel(int i) {}

    public static final RelativeCornerSize HALF_SIZE = new RelativeCornerSize(0.5f);

    /**
     * Same as builderFromTheme with a fresh AbsoluteCornerSize of 0 as the last fallback for every
     * corner size.
     */
    public static ShapeAppearanceBuilder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        final RectMeasurer sDefaultCornerSize = new AbsoluteCornerSize(0);
        return builderFromTheme(context, shapeAppearanceResId, shapeAppearanceOverlayResId, sDefaultCornerSize);
    }

    public static ShapeAppearanceBuilder builderFromTheme(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, RectMeasurer defaultCornerSize) {
        // The overlay theme is applied on top of the shape style, so where both set an attribute
        // the overlay wins. An overlay id of 0 skips that second wrapper.
        final Context contextShape1 = new ContextThemeWrapper(context, shapeAppearanceResId);
        final Context contextShape2 = (shapeAppearanceOverlayResId != 0) ?
                new ContextThemeWrapper(contextShape1, shapeAppearanceOverlayResId) : contextShape1;
        final TypedArray attrs = contextShape2.obtainStyledAttributes(ShapeAppearanceStyleable.SHAPE_APPEARANCE);
        try {
            // Index 0 holds the family of all corners, 3/4/2/1 the per-corner families;
            // index 5 holds the size of all corners, 8/9/7/6 the per-corner sizes.
            final int cornerFamilyAll = attrs.getInt(0, 0);

            // An unset per-corner family takes the all-corners family, which itself defaults to 0:
            // with only the all-corners family set to 1, all four corners get family 1.
            final int cornerFamilyTopLeft = attrs.getInt(3, cornerFamilyAll);
            final int cornerFamilyTopRight = attrs.getInt(4, cornerFamilyAll);
            final int cornerFamilyBottomRight = attrs.getInt(2, cornerFamilyAll);
            final int cornerFamilyBottomLeft = attrs.getInt(1, cornerFamilyAll);

            // Sizes fall back the same way, ending at defaultCornerSize. If the all-corners size
            // is 8dp and only the top-left is 50%, the top-left becomes RelativeCornerSize(0.5)
            // and the other three get an AbsoluteCornerSize of 8dp in pixels.
            RectMeasurer cornerSizeAll = getCornerSize(attrs, 5, defaultCornerSize);

            RectMeasurer cornerSizeTopLeft = getCornerSize(attrs, 8, cornerSizeAll);
            RectMeasurer cornerSizeTopRight = getCornerSize(attrs, 9, cornerSizeAll);
            RectMeasurer cornerSizeBottomRight = getCornerSize(attrs, 7, cornerSizeAll);
            RectMeasurer cornerSizeBottomLeft = getCornerSize(attrs, 6, cornerSizeAll);

            ShapeAppearanceBuilder s = new ShapeAppearanceBuilder();

            ViewHelpers tlCornerT = ColorSpaceUtils.createCornerTreatment(cornerFamilyTopLeft);
            s.topLeftCorner = tlCornerT;
            s.topLeftCornerSize = cornerSizeTopLeft;

            ViewHelpers trCornerT = ColorSpaceUtils.createCornerTreatment(cornerFamilyTopRight);
            s.topRightCorner = trCornerT;
            s.topRightCornerSize = cornerSizeTopRight;

            ViewHelpers brCornerT = ColorSpaceUtils.createCornerTreatment(cornerFamilyBottomRight);
            s.bottomRightCorner = brCornerT;
            s.bottomRightCornerSize = cornerSizeBottomRight;

            ViewHelpers blCornerT = ColorSpaceUtils.createCornerTreatment(cornerFamilyBottomLeft);
            s.bottomLeftCorner = blCornerT;
            s.bottomLeftCornerSize = cornerSizeBottomLeft;


            return s;

        }
        finally {
            // Recycling in finally returns the TypedArray even when a read or the builder throws.
            attrs.recycle();
        }
    }

    /**
     * Reads the shape appearance style and its overlay from the given attributes and builds a
     * builder from them.
     */
    public static ShapeAppearanceBuilder builderFromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, RectMeasurer defaultCornerSize) {
        TypedArray a = context.obtainStyledAttributes(attrs, ShapeAppearanceStyleable.SHAPE_REFERENCES, defStyleAttr, defStyleRes);

        // Index 0 is the shape style and index 1 its overlay. Both read 0 when unset, and 0 for
        // the overlay means no overlay layer.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);

        // Recycled before building because both ids are already copied into locals.
        a.recycle();
        return builderFromTheme(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    /**
     * Reads the shape appearance style and its overlay from the given attributes and builds a
     * builder from them.
     *
     * <p>The default corner size is {@code 0}.
     */
    public static ShapeAppearanceBuilder builderFromAttributesWithDefault(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final RectMeasurer sDefaultCornerSize = new AbsoluteCornerSize(0);
        return builderFromAttributes(context, attrs, defStyleAttr, defStyleRes, sDefaultCornerSize);
    }

    /**
     * Resolves one size attribute: a missing value (peekValue null) or a type other than dimension
     * or fraction yields defaultValue.
     */
    public static RectMeasurer getCornerSize(TypedArray a, int index, RectMeasurer defaultValue) {
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return defaultValue;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // A dimension is converted to whole pixels for the current display, e.g. 8dp at
            // density 2.0 gives AbsoluteCornerSize(16).
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            // getFraction(1, 1) returns the bare fraction, so 50% becomes RelativeCornerSize(0.5)
            // whether or not it was written as a parent fraction.
            return new RelativeCornerSize(value.getFraction(1.0F, 1.0F));
        } else {
            return defaultValue;
        }
    }
    public final boolean isRoundRect(RectF bounds) {
        boolean allCornersAreRound =
                (topLeftCorner instanceof RoundedCornerTreatment)
                        && (topRightCorner instanceof RoundedCornerTreatment)
                        && (bottomRightCorner instanceof RoundedCornerTreatment)
                        && (bottomLeftCorner instanceof RoundedCornerTreatment);
        boolean allEdgesAreFlat =
                (leftEdge.getClass().equals(ComposerKeys.class))
                        && (rightEdge.getClass().equals(ComposerKeys.class))
                        && (topEdge.getClass().equals(ComposerKeys.class))
                        && (bottomEdge.getClass().equals(ComposerKeys.class));

        // Every size is resolved against the same bounds with a() and compared to the top-left
        // result by exact float equality. A relative and an absolute size therefore match only for
        // bounds where they give the same number.
        float topLeftCornerRadius = topLeftCornerSize.a(bounds);
        boolean allCornersSizesAreEqual =
                (topRightCornerSize.a(bounds) == topLeftCornerRadius)
                        && (bottomLeftCornerSize.a(bounds) == topLeftCornerRadius)
                        && (bottomRightCornerSize.a(bounds) == topLeftCornerRadius);

        return allEdgesAreFlat && allCornersSizesAreEqual && allCornersAreRound;
    }

    /** Returns a new builder holding all of this model's parameters. */
    public final ShapeAppearanceBuilder toBuilder() {
        // The builder receives the same treatment, size and edge objects, not copies, so mutating
        // one of them affects this model too.
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder(0);
        builder.topLeftCorner = topLeftCorner;
        builder.topRightCorner = topRightCorner;
        builder.bottomRightCorner = bottomRightCorner;
        builder.bottomLeftCorner = bottomLeftCorner;
        builder.topLeftCornerSize = topLeftCornerSize;
        builder.topRightCornerSize = topRightCornerSize;
        builder.bottomRightCornerSize = bottomRightCornerSize;
        builder.bottomLeftCornerSize = bottomLeftCornerSize;
        builder.topEdge = topEdge;
        builder.rightEdge = rightEdge;
        builder.bottomEdge = bottomEdge;
        builder.leftEdge = leftEdge;
        return builder;
    }

    /**
     * Only the four sizes pass through transformer, while treatments and edges are carried over
     * unchanged. This model's fields are not assigned, so the result is a separate model built
     * from the builder.
     */
    public final ShapeAppearanceModel transformCornerSizes(CornerSizeOperator transformer) {
        ShapeAppearanceBuilder builder = toBuilder();
        builder.topLeftCornerSize = transformer.apply(topLeftCornerSize);
        builder.topRightCornerSize = transformer.apply(topRightCornerSize);
        builder.bottomLeftCornerSize = transformer.apply(bottomLeftCornerSize);
        builder.bottomRightCornerSize = transformer.apply(bottomRightCornerSize);
        return builder.build();
    }

}
