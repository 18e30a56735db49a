/*
 * Builds an IntMeasurable equal to the first operand minus the second, floored at zero, for each
 * of its four measurements; because the operands are IntMeasurable too, such differences can be
 * nested. Equality, hashing and the "(a - b)" text form all come from both operands, and order
 * matters, since a minus b differs from b minus a.
 */
package unnamed;

public final class ClampedDifference implements IntMeasurable {
    public final IntMeasurable first;
    public final IntMeasurable second;

    public ClampedDifference(IntMeasurable first, IntMeasurable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getSpan(ScreenDensity density) {
        // Negative results clamp to 0: spans 10 and 14 give 0, while 14 and 10 give 4.
        int difference = this.first.getSpan(density) - this.second.getSpan(density);
        if (difference < 0) {
            return 0;
        } else {
            return difference;
        }
    }

    @Override
    public final int getSpanConstrained(ScreenDensity density, LayoutDir layoutDirection) {
        // Both operands are measured with the same density and layout direction, so their values
        // are comparable before subtracting.
        int difference = this.first.getSpanConstrained(density, layoutDirection) - this.second.getSpanConstrained(density, layoutDirection);
        if (difference < 0) {
            return 0;
        } else {
            return difference;
        }
    }

    @Override
    public final int getExtent(ScreenDensity density) {
        int difference = this.first.getExtent(density) - this.second.getExtent(density);
        if (difference < 0) {
            return 0;
        } else {
            return difference;
        }
    }

    @Override
    public final int getExtentConstrained(ScreenDensity density, LayoutDir layoutDirection) {
        int difference = this.first.getExtentConstrained(density, layoutDirection) - this.second.getExtentConstrained(density, layoutDirection);
        if (difference < 0) {
            return 0;
        } else {
            return difference;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClampedDifference)) {
            return false;
        } else {
            ClampedDifference that = (ClampedDifference)other;
            if (!ObjectUtils.areEqual(that.first, this.first)) {
                return false;
            } else {
                return ObjectUtils.areEqual(that.second, this.second);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with multiplier 31 to match the operand-by-operand equals, so swapped
        // operands usually hash differently.
        int result = this.first.hashCode();
        return this.second.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        return "(" + this.first + " - " + this.second + ')';
    }
}
