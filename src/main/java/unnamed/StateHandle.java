package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Saved values of a view model by key. */
public final class StateHandle {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** The values as a bundle, for the saved state of the owner. */
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof Serializable) {
                bundle.putSerializable(entry.getKey(), (Serializable) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(entry.getKey(), (android.os.Parcelable) value);
            }
        }
        return bundle;
    }
}
