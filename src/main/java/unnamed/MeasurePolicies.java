/*
 * Lays out a node and its children in one of four ways, chosen by the integer kind, with one
 * shared instance for each of kinds 0 to 3. Kind 0 measures every child with the incoming
 * constraints and takes the largest child width and height. Kinds 1 and 3 take the maximum width
 * and height of the constraints, and kind 2 takes the minimum, without measuring any child. All
 * four intrinsic-size queries go to IntrinsicsHelper with this policy as their first argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicies implements MeasurePolicy {
    public static final MeasurePolicies STACK = new MeasurePolicies(0);
    public static final MeasurePolicies FIXED_SIZE = new MeasurePolicies(1);
    public static final MeasurePolicies MIN_SIZE = new MeasurePolicies(2);
    public static final MeasurePolicies MAX_SIZE = new MeasurePolicies(3);

    /**
     * Picks the branch in measure; any value other than 0, 1 or 2 falls to the default branch and
     * behaves like MAX_SIZE.
     */
    public final int kind;

    public MeasurePolicies(int kind) {
        this.kind = kind;
    }

    public final MeasureResult measure(MeasureScope measure, List list, long constraints) {
        switch (kind) {
            case 0: {
                // With no children the layout is 0 by 0, and nothing is placed.
                if (list.isEmpty()) {
                    return measure.layout(0, 0, ContentAlignment.DEFAULT, EasingOptions.EMPTY);
                } else if (list.size() == 1) {
                    PlaceableSize placeable = ((Measurable) list.get(0)).measure(constraints);
                    int width = placeable.width;
                    int height = placeable.height;
                    return measure.layout(width, height, ContentAlignment.DEFAULT, new MeasureStep(placeable, 0));
                } else {
                    ArrayList<PlaceableSize> list2 = new ArrayList<>(list.size());
                    // Every child is measured first with the same unmodified constraints, so the
                    // placeables exist before the size is known.
                    for (int i = 0, s = list.size(); i < s; ++i) {
                        list2.add(((Measurable) list.get(i)).measure(constraints));
                    }

                    // Width and height are maximised separately, so children of 100x20 and 40x60
                    // give a 100x60 layout.
                    int width = 0, height = 0;
                    for (int i = 0; i <= list2.size() - 1; ++i) {
                        PlaceableSize placeable = list2.get(i);
                        width = Math.max(width, placeable.width);
                        height = Math.max(height, placeable.height);
                    }

                    return measure.layout(width, height, ContentAlignment.DEFAULT, new MeasureStepList(6, list2));
                }
            }
            // The constraints' maximum size is used directly; the children list is never read
            // here.
            case 1: {
                return measure.layout(
                    ConstraintMath.maxWidth(constraints),
                    ConstraintMath.maxHeight(constraints),
                    ContentAlignment.DEFAULT,
                    EasingOptions.FIXED
                );
            }
            // Takes the smallest size the constraints allow, and again measures no children.
            case 2: {
                return measure.layout(
                    ConstraintMath.minWidth(constraints),
                    ConstraintMath.minHeight(constraints),
                    ContentAlignment.DEFAULT,
                    EasingOptions.MIN
                );
            }
            // Reached for kind 3 and for any kind not listed above.
            default: {
                return measure.layout(
                    ConstraintMath.maxWidth(constraints),
                    ConstraintMath.maxHeight(constraints),
                    ContentAlignment.DEFAULT,
                    EasingOptions.MAX
                );
            }
        }
    }

    /**
     * Each intrinsic query passes this policy through, so the result depends on the kind field as
     * well as the children.
     */
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        return IntrinsicsHelper.minIntrinsicWidth(this, scope, list, height);
    }

    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        return IntrinsicsHelper.minIntrinsicHeight(this, scope, list, width);
    }

    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        return IntrinsicsHelper.maxIntrinsicWidth(this, scope, list, height);
    }

    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List list, int width) {
        return IntrinsicsHelper.maxIntrinsicHeight(this, scope, list, width);
    }
}
