package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The theme screens' shared state: whether the chosen theme colours are applied. */
public class ThemeViewModel extends ViewModel {
    private final MutableLiveData<Boolean> appliedState = new MutableLiveData<>();

    public MutableLiveData<Boolean> getAppliedState() {
        return appliedState;
    }
}
