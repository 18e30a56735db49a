package unnamed;

import java.util.List;

/**
 * Told of the result of a list load (an icon pack's options or decoration options) or of its
 * error. onResult, setOptions and onOptionsLoaded are one step under the three names the callers
 * use: an implementer writes one of them.
 */
public interface ErrorCallback2 {
    default void onResult(List result) {
        setOptions(result);
    }

    default void setOptions(List options) {
        onOptionsLoaded(options);
    }

    default void onOptionsLoaded(List options) {
        onResult(options);
    }

    void onError(Throwable error);
}
