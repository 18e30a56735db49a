package unnamed;

import androidx.lifecycle.MutableLiveData;

/** An observable value of a view model (a MutableLiveData of any type). */
public class ConfigData extends MutableLiveData<Object> {
    public ConfigData() {
        super();
    }

    public ConfigData(Object value) {
        super(value);
    }
}
