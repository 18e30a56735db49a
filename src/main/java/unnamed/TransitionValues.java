/*
 * Holds a view together with a map of captured values and an extra list. Two instances are equal
 * when they hold the identical view instance and equal maps; the extra list plays no part.
 * hashCode follows the same view and map, and calls view.hashCode(), so the view must not be null.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final ArrayList extra = new ArrayList();
    public final HashMap values = new HashMap();
    public final View view;

    public TransitionValues(View view2) {
        this.view = view2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // The view is compared by reference, while the maps are compared by content.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final String toString() {
        // The header uses the hashCode computed above, so equal instances print the same
        // hexadecimal tag.
        String o = StringUtils.concatToBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString();
        // No newline follows "values:", so the first entry is printed on the same line.
        String concat = o.concat("    values:");
        HashMap hashMap = this.values;
        for (String str : (Set<String>) hashMap.keySet()) {
            concat = concat + "    " + str + ": " + hashMap.get(str) + "\n";
        }
        return concat;
    }
}
