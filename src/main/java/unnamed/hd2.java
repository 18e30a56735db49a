package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers. */
public final class hd2 {
    private hd2() {
    }

    /** A new mutable list of the elements, in order. */
    public static ArrayList j(Object... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
