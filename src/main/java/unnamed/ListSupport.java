package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** List building helpers: add-and-start-anew, and an unchangeable copy of an array. */
public final class ListSupport {
    private ListSupport() {
    }

    public static ArrayList addAndNew(ArrayList list, Object item) {
        list.add(item);
        return new ArrayList();
    }

    /** An unchangeable list of a copy of the elements. */
    public static List immutableListOf(Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
