package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List access counted from the end: j(1, list) is the last element; build joins two path parts;
 * inflate inflates a layout.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static Object j(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /** Inflates the layout with the parent's context, into root as attachToRoot says. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Appends the two parts to the builder and returns its text. */
    public static String build(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }
}
