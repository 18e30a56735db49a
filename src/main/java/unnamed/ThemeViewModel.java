package unnamed;

import androidx.lifecycle.ViewModel;

/** The theme tab's view model: its scope runs the theme config fetch (ThemeConfigTask), ended when it is cleared. */
public final class ThemeViewModel extends ViewModel {
    @Override
    protected void onCleared() {
        ViewModelScopes.cancel(this);
    }
}
