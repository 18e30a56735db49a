package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A theme download's state for its screen: progress in percent, and done (true) or failed (false). */
public final class ThemeDownloadViewModel extends ViewModel {
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        ViewModelScopes.cancel(this);
    }
}
