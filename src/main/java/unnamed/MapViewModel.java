/*
 * A view model holding an insertion-ordered map that is empty when created.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapViewModel extends BaseViewModel {
    public final LinkedHashMap entries;

    public MapViewModel() {
        super();
        this.entries = new LinkedHashMap();
    }
}
