package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The theme screens' shared state: whether the chosen theme colours are applied, and the theme config
 * the fetch saved. Its scope runs the theme tab's config fetch (ThemeConfigTask), ended when it is cleared.
 */
public class ThemeViewModel extends ViewModel {
    private final MutableLiveData<Boolean> appliedState = new MutableLiveData<>();
    /** The version of a theme config the fetch has just saved. */
    public final MutableLiveData<Integer> configSaved = new MutableLiveData<>();

    public MutableLiveData<Boolean> getAppliedState() {
        return appliedState;
    }

    @Override
    protected void onCleared() {
        ViewModelScopes.cancel(this);
    }
}
