/*
 * Matches an element by its position among its parent's children, using the step·n + offset rule
 * of CSS nth-child selectors. Positions can be counted from the first or the last child, and
 * optionally among siblings of one type only. matches finds the element's 1-based position and
 * checks whether some n ≥ 0 fits it. toString renders the selector in that notation.
 */
package unnamed;

import java.util.List;

public final class NthChildSelector implements RequestFilter {
    public final boolean fromStart;
    public final boolean ofType;
    public final int offset;
    public final int step;
    public final String type;

    public NthChildSelector(int step, int offset, String type, boolean fromStart, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromStart = fromStart;
        this.ofType = ofType;
        this.type = type;
    }

    @Override
    public final boolean matches(BaseNode element) {
        String typeName = this.type;
        // With ofType set and no fixed type, only siblings of the element's own type, as describe
        // reports it, are counted. With no type at all, every sibling counts.
        if (this.ofType && typeName == null) {
            typeName = element.describe();
        }
        Visitable visitable = element.parent;
        int index;
        int count;
        if (visitable != null) {
            index = 0;
            count = 0;
            for (Node node : (List<Node>) visitable.getChildren()) {
                BaseNode sibling = (BaseNode) node;
                if (sibling == element) {
                    // index becomes the number of counted siblings before the element, which is
                    // its 0-based place in the filtered list.
                    index = count;
                }
                if (typeName == null || sibling.describe().equals(typeName)) {
                    count++;
                }
            }
        } else {
            index = 0;
            count = 1;
        }
        int position = this.fromStart ? index + 1 : count - index;
        if (this.step == 0) {
            if (position != this.offset) {
                return false;
            }
        } else {
            int diff = position - this.offset;
            int step = this.step;
            // A match needs diff to be a multiple of step, with the same sign as step or zero. For
            // 2n+1 at position 5, diff is 4, so it matches. For -n+3, position 4 gives diff 1,
            // whose sign is opposite to step, so it fails.
            if (diff % step != 0 || Integer.signum(diff) != 0 && Integer.signum(diff) != Integer.signum(step)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        String str;
        if (!this.fromStart) {
            str = "last-";
        } else {
            str = "";
        }
        if (this.ofType) {
            return String.format("nth-%schild(%dn%+d of type <%s>)", new Object[]{str, Integer.valueOf(this.step), Integer.valueOf(this.offset), this.type});
        }
        return String.format("nth-%schild(%dn%+d)", new Object[]{str, Integer.valueOf(this.step), Integer.valueOf(this.offset)});
    }
}
