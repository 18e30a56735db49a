package unnamed;

import java.util.Collection;

/** The size of an iterable when it is a collection, else the given default. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(int defaultSize, Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
