package unnamed;

import kotlin.jvm.functions.Function2;

/** Error handlers of FileOps.copyDirectory. */
public final class FileFilters {
    /** Skips nothing: the copy ends with the error. */
    public static final Function2 DEFAULT = new Function2() {
        @Override
        public Object invoke(Object file, Object error) {
            return Boolean.FALSE;
        }
    };

    private FileFilters() {
    }
}
